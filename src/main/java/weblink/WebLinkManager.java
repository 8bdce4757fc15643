package weblink;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -551554584; nothing in the program calls a member
 * of it.
 */
public class WebLinkManager {
}
