package resourceloader;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1625817566; nothing in the program calls a member
 * of it.
 */
public class ResourceManager {
}
