package pool;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1952267771); nothing in the program calls a member
 * of it.
 */
public class SpotHost {
}
