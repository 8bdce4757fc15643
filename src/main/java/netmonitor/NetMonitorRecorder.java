package netmonitor;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1032150453; nothing in the program calls a member
 * of it.
 */
public class NetMonitorRecorder {
}
