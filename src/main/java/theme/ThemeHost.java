package theme;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1995910978); nothing in the program calls a member
 * of it.
 */
public class ThemeHost {
}
