package push;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1427269270; nothing in the program calls a member
 * of it.
 */
public class PushReceiverHolder {
}
