package exposure;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1718215006; nothing in the program calls a member
 * of it.
 */
public class ExposureManager {
}
