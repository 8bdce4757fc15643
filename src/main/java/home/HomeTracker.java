package home;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1199342085); nothing in the program calls a member
 * of it.
 */
public class HomeTracker {
}
