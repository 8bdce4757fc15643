package plugin;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 108917962; nothing in the program calls a member
 * of it.
 */
public class DefaultPlugin {
}
