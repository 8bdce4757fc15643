package viewing;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(2135835952); nothing in the program calls a member
 * of it.
 */
public class ViewHost {
}
