package filters;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-632202392); nothing in the program calls a member
 * of it.
 */
public class FilterHost {
}
