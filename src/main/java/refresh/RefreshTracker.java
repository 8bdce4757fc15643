package refresh;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 400974045; nothing in the program calls a member
 * of it.
 */
public class RefreshTracker {
}
