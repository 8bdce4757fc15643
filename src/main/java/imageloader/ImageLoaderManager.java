package imageloader;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1284505933; nothing in the program calls a member
 * of it.
 */
public class ImageLoaderManager {
}
