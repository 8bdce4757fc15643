package heartbeat;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -565398134; nothing in the program calls a member
 * of it.
 */
public class HeartbeatManager {
}
