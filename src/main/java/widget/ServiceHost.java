package widget;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-601401019); nothing in the program calls a member
 * of it.
 */
public class ServiceHost {
}
