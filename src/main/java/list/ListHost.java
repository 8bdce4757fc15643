package list;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1241713784); nothing in the program calls a member
 * of it.
 */
public class ListHost {
}
