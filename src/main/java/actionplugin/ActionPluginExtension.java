package actionplugin;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1631839688; nothing in the program calls a member
 * of it.
 */
public class ActionPluginExtension {
}
