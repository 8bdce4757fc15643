package splash;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1612974299); nothing in the program calls a member
 * of it.
 */
public class StoreHost {
}
