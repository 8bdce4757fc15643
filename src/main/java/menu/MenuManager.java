package menu;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 72089767; nothing in the program calls a member
 * of it.
 */
public class MenuManager {
}
