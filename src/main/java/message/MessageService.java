package message;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1167961409; nothing in the program calls a member
 * of it.
 */
public class MessageService {
}
