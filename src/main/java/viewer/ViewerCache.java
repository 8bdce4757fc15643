package viewer;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1592356291; nothing in the program calls a member
 * of it.
 */
public class ViewerCache {
}
