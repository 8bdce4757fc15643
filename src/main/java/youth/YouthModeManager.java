package youth;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -487855651; nothing in the program calls a member
 * of it.
 */
public class YouthModeManager {
}
