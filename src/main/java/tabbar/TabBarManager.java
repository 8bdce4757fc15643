package tabbar;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -912202812; nothing in the program calls a member
 * of it.
 */
public class TabBarManager {
}
