package httpdns;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 135027084; nothing in the program calls a member
 * of it.
 */
public class HttpDnsResolver {
}
