package homeview;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1491693047; nothing in the program calls a member
 * of it.
 */
public class HomeViewCache {
}
