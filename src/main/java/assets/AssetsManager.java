package assets;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 26579234; nothing in the program calls a member
 * of it.
 */
public class AssetsManager {
}
