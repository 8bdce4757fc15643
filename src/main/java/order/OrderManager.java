package order;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -159499; nothing in the program calls a member
 * of it.
 */
public class OrderManager {
}
