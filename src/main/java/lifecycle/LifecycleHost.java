package lifecycle;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-859095268); nothing in the program calls a member
 * of it.
 */
public class LifecycleHost {
}
