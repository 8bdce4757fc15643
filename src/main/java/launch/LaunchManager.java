package launch;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 258727426; nothing in the program calls a member
 * of it.
 */
public class LaunchManager {
}
