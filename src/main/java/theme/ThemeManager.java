package theme;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -432039640; nothing in the program calls a member
 * of it.
 */
public class ThemeManager {
}
