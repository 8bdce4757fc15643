package vendor;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -132976742; nothing in the program calls a member
 * of it.
 */
public class VendorManager {
}
