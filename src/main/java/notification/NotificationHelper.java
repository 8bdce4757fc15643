package notification;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1471653231; nothing in the program calls a member
 * of it.
 */
public class NotificationHelper {
}
