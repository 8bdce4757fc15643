package playerlayout;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1384355644); nothing in the program calls a member
 * of it.
 */
public class LayoutHost {
}
