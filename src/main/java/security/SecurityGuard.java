package security;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -490289556; nothing in the program calls a member
 * of it.
 */
public class SecurityGuard {
}
