package startup;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -885597376; nothing in the program calls a member
 * of it.
 */
public class StartupManager {
}
