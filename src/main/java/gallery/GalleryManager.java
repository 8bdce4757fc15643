package gallery;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -905856758; nothing in the program calls a member
 * of it.
 */
public class GalleryManager {
}
