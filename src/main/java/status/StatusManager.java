package status;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1974120465; nothing in the program calls a member
 * of it.
 */
public class StatusManager {
}
