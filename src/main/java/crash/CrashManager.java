package crash;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 2118598348; nothing in the program calls a member
 * of it.
 */
public class CrashManager {
}
