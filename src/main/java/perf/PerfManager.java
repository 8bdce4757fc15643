package perf;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -188260734; nothing in the program calls a member
 * of it.
 */
public class PerfManager {
}
