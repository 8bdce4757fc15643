package caching;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1141146084); nothing in the program calls a member
 * of it.
 */
public class CacheHost {
}
