package splash;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1949150811); nothing in the program calls a member
 * of it.
 */
public class ListenerHost {
}
