package actionplugin;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1263387754; nothing in the program calls a member
 * of it.
 */
public class ActionPlugin {
}
