package cachemanager;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1872224523; nothing in the program calls a member
 * of it.
 */
public class CacheManager {
}
