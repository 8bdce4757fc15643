package appstate;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1898971044; nothing in the program calls a member
 * of it.
 */
public class AppStateManager {
}
