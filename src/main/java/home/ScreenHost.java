package home;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1516104108); nothing in the program calls a member
 * of it.
 */
public class ScreenHost {
}
