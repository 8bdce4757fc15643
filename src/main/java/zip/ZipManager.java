package zip;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 954190416; nothing in the program calls a member
 * of it.
 */
public class ZipManager {
}
