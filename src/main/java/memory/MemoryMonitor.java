package memory;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1321024401; nothing in the program calls a member
 * of it.
 */
public class MemoryMonitor {
}
