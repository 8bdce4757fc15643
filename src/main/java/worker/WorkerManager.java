package worker;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1499386680; nothing in the program calls a member
 * of it.
 */
public class WorkerManager {
}
