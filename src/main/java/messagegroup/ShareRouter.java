package messagegroup;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1577376515); nothing in the program calls a member
 * of it.
 */
public class ShareRouter {
}
