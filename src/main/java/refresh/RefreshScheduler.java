package refresh;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -275376108; nothing in the program calls a member
 * of it.
 */
public class RefreshScheduler {
}
