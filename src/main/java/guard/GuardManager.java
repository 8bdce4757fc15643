package guard;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 5639491; nothing in the program calls a member
 * of it.
 */
public class GuardManager {
}
