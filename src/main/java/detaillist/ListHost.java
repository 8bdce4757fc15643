package detaillist;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(966572681); nothing in the program calls a member
 * of it.
 */
public class ListHost {
}
