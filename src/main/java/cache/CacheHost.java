package cache;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1961311520); nothing in the program calls a member
 * of it.
 */
public class CacheHost {
}
