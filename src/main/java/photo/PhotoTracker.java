package photo;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -2042510349; nothing in the program calls a member
 * of it.
 */
public class PhotoTracker {
}
