package cleaner;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1409535223; nothing in the program calls a member
 * of it.
 */
public class CleanerManager {
}
