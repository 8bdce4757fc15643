package bridge;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createImpl(-1731427037); nothing in the program calls a member
 * of it.
 */
public class HostBridge {
}
