package queue;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1504323719; nothing in the program calls a member
 * of it.
 */
public class QueueManager {
}
