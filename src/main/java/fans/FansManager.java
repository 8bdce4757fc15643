package fans;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1917741477; nothing in the program calls a member
 * of it.
 */
public class FansManager {
}
