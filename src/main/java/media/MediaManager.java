package media;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 322095060; nothing in the program calls a member
 * of it.
 */
public class MediaManager {
}
