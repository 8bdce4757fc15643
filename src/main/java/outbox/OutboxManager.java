package outbox;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -970208632; nothing in the program calls a member
 * of it.
 */
public class OutboxManager {
}
