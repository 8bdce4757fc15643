package deeplink;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1557978432; nothing in the program calls a member
 * of it.
 */
public class DeepLinkRouter {
}
