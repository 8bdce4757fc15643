package system;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 205700492; nothing in the program calls a member
 * of it.
 */
public class SystemInfoManager {
}
