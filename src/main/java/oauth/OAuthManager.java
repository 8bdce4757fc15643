package oauth;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1640532189; nothing in the program calls a member
 * of it.
 */
public class OAuthManager {
}
