package services;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createImpl(1756533810); nothing in the program calls a member
 * of it.
 */
public class ServiceFactory {
}
