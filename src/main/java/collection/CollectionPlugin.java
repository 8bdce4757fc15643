package collection;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -859095268; nothing in the program calls a member
 * of it.
 */
public class CollectionPlugin {
}
