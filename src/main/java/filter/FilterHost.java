package filter;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(780361458); nothing in the program calls a member
 * of it.
 */
public class FilterHost {
}
