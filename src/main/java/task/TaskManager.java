package task;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -209589128; nothing in the program calls a member
 * of it.
 */
public class TaskManager {
}
