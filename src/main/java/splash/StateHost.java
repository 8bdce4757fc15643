package splash;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1632950606); nothing in the program calls a member
 * of it.
 */
public class StateHost {
}
