package homeview;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 211504698; nothing in the program calls a member
 * of it.
 */
public class HomeViewManager {
}
