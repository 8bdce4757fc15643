package download;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1888538300; nothing in the program calls a member
 * of it.
 */
public class DownloadManager {
}
