package tracking;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1343064608; nothing in the program calls a member
 * of it.
 */
public class TrackingHelper {
}
