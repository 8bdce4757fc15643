package refresh;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-83154551); nothing in the program calls a member
 * of it.
 */
public class RefreshHost {
}
