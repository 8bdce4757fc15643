package limit;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1942878494); nothing in the program calls a member
 * of it.
 */
public class LimitHost {
}
