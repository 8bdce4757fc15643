package netmonitor;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 645578551; nothing in the program calls a member
 * of it.
 */
public class NetMonitorReporter {
}
