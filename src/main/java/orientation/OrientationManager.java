package orientation;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1568263472; nothing in the program calls a member
 * of it.
 */
public class OrientationManager {
}
