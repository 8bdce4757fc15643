package cachestats;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -626371061; nothing in the program calls a member
 * of it.
 */
public class CacheStats {
}
