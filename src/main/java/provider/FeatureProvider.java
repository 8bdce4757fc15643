package provider;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1529531231; nothing in the program calls a member
 * of it.
 */
public class FeatureProvider {
}
