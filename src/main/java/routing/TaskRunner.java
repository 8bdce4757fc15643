package routing;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createImpl(-439371630); nothing in the program calls a member
 * of it.
 */
public class TaskRunner {
}
