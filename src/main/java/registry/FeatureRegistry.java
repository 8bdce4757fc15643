package registry;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1648010557; nothing in the program calls a member
 * of it.
 */
public class FeatureRegistry {
}
