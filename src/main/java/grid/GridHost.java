package grid;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(478517356); nothing in the program calls a member
 * of it.
 */
public class GridHost {
}
