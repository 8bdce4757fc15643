package message;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1577376515; nothing in the program calls a member
 * of it.
 */
public class MessageGroupShare {
}
