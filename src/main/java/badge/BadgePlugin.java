package badge;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1952267771; nothing in the program calls a member
 * of it.
 */
public class BadgePlugin {
}
