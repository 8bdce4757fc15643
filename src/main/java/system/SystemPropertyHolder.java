package system;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 2084823089; nothing in the program calls a member
 * of it.
 */
public class SystemPropertyHolder {
}
