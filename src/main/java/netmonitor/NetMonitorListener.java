package netmonitor;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1726045339; nothing in the program calls a member
 * of it.
 */
public class NetMonitorListener {
}
