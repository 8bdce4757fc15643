package navigation;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-288137239); nothing in the program calls a member
 * of it.
 */
public class RouteHost {
}
