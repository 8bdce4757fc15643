package link;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-399758437); nothing in the program calls a member
 * of it.
 */
public class LinkHost {
}
