package webcache;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -627524388; nothing in the program calls a member
 * of it.
 */
public class WebCacheCleaner {
}
