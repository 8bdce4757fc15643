package tasks;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createImpl(1975746329); nothing in the program calls a member
 * of it.
 */
public class ListenerHost {
}
