package draft;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -312968496; nothing in the program calls a member
 * of it.
 */
public class DraftManager {
}
