package layouts;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-209589128); nothing in the program calls a member
 * of it.
 */
public class LayoutHost {
}
