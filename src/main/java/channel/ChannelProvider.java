package channel;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1291470198; nothing in the program calls a member
 * of it.
 */
public class ChannelProvider {
}
