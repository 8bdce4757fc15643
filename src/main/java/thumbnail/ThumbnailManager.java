package thumbnail;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1051884548; nothing in the program calls a member
 * of it.
 */
public class ThumbnailManager {
}
