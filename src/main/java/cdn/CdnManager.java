package cdn;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -640951009; nothing in the program calls a member
 * of it.
 */
public class CdnManager {
}
