package layout;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1557978432); nothing in the program calls a member
 * of it.
 */
public class GroupHost {
}
