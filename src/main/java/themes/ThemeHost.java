package themes;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1325385961); nothing in the program calls a member
 * of it.
 */
public class ThemeHost {
}
