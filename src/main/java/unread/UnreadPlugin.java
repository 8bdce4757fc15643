package unread;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -430326918; nothing in the program calls a member
 * of it.
 */
public class UnreadPlugin {
}
