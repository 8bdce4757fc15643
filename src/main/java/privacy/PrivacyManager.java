package privacy;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1164546570; nothing in the program calls a member
 * of it.
 */
public class PrivacyManager {
}
