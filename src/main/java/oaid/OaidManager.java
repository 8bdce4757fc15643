package oaid;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1256759027; nothing in the program calls a member
 * of it.
 */
public class OaidManager {
}
