package thread;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1263387754); nothing in the program calls a member
 * of it.
 */
public class ThreadHost {
}
