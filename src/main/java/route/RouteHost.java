package route;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1281240646); nothing in the program calls a member
 * of it.
 */
public class RouteHost {
}
