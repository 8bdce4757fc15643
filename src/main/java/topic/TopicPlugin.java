package topic;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 780361458; nothing in the program calls a member
 * of it.
 */
public class TopicPlugin {
}
