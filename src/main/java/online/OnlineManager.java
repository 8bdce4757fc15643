package online;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1842212552; nothing in the program calls a member
 * of it.
 */
public class OnlineManager {
}
