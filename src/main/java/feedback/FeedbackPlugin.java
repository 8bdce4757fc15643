package feedback;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -2117944241; nothing in the program calls a member
 * of it.
 */
public class FeedbackPlugin {
}
