package retry;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1295466596; nothing in the program calls a member
 * of it.
 */
public class RetryManager {
}
