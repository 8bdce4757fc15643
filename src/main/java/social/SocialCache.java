package social;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -632202392; nothing in the program calls a member
 * of it.
 */
public class SocialCache {
}
