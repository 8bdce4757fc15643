package routing;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1364813570); nothing in the program calls a member
 * of it.
 */
public class Router {
}
