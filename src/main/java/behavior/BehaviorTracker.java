package behavior;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -2066621933; nothing in the program calls a member
 * of it.
 */
public class BehaviorTracker {
}
