package identity;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1164732799; nothing in the program calls a member
 * of it.
 */
public class IdentityManager {
}
