package browser;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1208697459); nothing in the program calls a member
 * of it.
 */
public class BrowserHost {
}
