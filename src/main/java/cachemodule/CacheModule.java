package cachemodule;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1842031987; nothing in the program calls a member
 * of it.
 */
public class CacheModule {
}
