package photo;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 920301850; nothing in the program calls a member
 * of it.
 */
public class PhotoManager {
}
