package netcheck;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 837356028; nothing in the program calls a member
 * of it.
 */
public class NetCheckManager {
}
