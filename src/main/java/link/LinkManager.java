package link;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1908765657; nothing in the program calls a member
 * of it.
 */
public class LinkManager {
}
