package route;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1307160439; nothing in the program calls a member
 * of it.
 */
public class RouteLogger {
}
