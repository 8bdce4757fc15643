package history;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -791572483; nothing in the program calls a member
 * of it.
 */
public class HistoryPlugin {
}
