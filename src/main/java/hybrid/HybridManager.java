package hybrid;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1794286572; nothing in the program calls a member
 * of it.
 */
public class HybridManager {
}
