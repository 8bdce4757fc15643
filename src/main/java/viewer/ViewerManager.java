package viewer;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1774085285; nothing in the program calls a member
 * of it.
 */
public class ViewerManager {
}
