package common;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1814594527); nothing in the program calls a member
 * of it.
 */
public class CommonHost {
}
