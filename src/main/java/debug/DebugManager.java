package debug;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -799467951; nothing in the program calls a member
 * of it.
 */
public class DebugManager {
}
