package httpdns;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1942878494; nothing in the program calls a member
 * of it.
 */
public class HttpDnsManager {
}
