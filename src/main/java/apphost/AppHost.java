package apphost;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1041986752); nothing in the program calls a member
 * of it.
 */
public class AppHost {
}
