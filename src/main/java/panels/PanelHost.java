package panels;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1568263472); nothing in the program calls a member
 * of it.
 */
public class PanelHost {
}
