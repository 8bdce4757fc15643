package quickfeed;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 557930229; nothing in the program calls a member
 * of it.
 */
public class QuickFeedProvider {
}
