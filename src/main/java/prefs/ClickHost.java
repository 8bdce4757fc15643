package prefs;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(777197052); nothing in the program calls a member
 * of it.
 */
public class ClickHost {
}
