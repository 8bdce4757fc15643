package offline;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1112767383; nothing in the program calls a member
 * of it.
 */
public class OfflinePlugin {
}
