package interest;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1779887325; nothing in the program calls a member
 * of it.
 */
public class InterestManager {
}
