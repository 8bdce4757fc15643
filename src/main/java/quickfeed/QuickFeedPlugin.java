package quickfeed;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1838932456; nothing in the program calls a member
 * of it.
 */
public class QuickFeedPlugin {
}
