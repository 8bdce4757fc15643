package quality;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -698704089; nothing in the program calls a member
 * of it.
 */
public class QualityManager {
}
