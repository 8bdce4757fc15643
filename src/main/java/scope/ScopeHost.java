package scope;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1017416905); nothing in the program calls a member
 * of it.
 */
public class ScopeHost {
}
