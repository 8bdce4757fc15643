package router;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 251670563; nothing in the program calls a member
 * of it.
 */
public class RouterPlugin {
}
