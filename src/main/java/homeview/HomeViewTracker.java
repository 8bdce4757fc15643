package homeview;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1597107355; nothing in the program calls a member
 * of it.
 */
public class HomeViewTracker {
}
