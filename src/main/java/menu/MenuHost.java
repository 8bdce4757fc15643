package menu;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1722432088); nothing in the program calls a member
 * of it.
 */
public class MenuHost {
}
