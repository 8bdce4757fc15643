package session;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1554351748), PLUGIN_MAP id 1733870463; nothing in the program calls a member
 * of it.
 */
public class SessionHelper {
}
