package connection;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1545223115; nothing in the program calls a member
 * of it.
 */
public class ConnectionManager {
}
