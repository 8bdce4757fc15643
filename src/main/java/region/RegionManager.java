package region;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -586496146; nothing in the program calls a member
 * of it.
 */
public class RegionManager {
}
