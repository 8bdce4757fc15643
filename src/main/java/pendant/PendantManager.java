package pendant;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -437774926; nothing in the program calls a member
 * of it.
 */
public class PendantManager {
}
