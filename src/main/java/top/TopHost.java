package top;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-316532073); nothing in the program calls a member
 * of it.
 */
public class TopHost {
}
