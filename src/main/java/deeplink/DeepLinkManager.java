package deeplink;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1853288573; nothing in the program calls a member
 * of it.
 */
public class DeepLinkManager {
}
