package battery;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1519540672; nothing in the program calls a member
 * of it.
 */
public class BatteryMonitor {
}
