package behavior;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1933552077; nothing in the program calls a member
 * of it.
 */
public class BehaviorManager {
}
