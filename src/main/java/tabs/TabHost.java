package tabs;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-2042510349); nothing in the program calls a member
 * of it.
 */
public class TabHost {
}
