package inbox;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1843644446; nothing in the program calls a member
 * of it.
 */
public class InboxPlugin {
}
