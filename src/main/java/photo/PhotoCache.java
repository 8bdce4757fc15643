package photo;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 661942284; nothing in the program calls a member
 * of it.
 */
public class PhotoCache {
}
