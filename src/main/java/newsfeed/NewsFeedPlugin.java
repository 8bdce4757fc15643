package newsfeed;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 4970853; nothing in the program calls a member
 * of it.
 */
public class NewsFeedPlugin {
}
