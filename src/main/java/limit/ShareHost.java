package limit;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(135027084); nothing in the program calls a member
 * of it.
 */
public class ShareHost {
}
