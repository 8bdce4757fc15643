package newsfeed;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 2147056607; nothing in the program calls a member
 * of it.
 */
public class NewsFeedProvider {
}
