package live.feed.bridge;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1782425284; nothing in the program calls a member
 * of it.
 */
public class FeedFilterHost {
}
