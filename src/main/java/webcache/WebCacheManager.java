package webcache;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -815807067; nothing in the program calls a member
 * of it.
 */
public class WebCacheManager {
}
