package setup;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 138369787; nothing in the program calls a member
 * of it.
 */
public class SetupPlugin {
}
