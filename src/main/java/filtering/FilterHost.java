package filtering;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(453169592); nothing in the program calls a member
 * of it.
 */
public class FilterHost {
}
