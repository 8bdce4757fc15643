package update;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1181769043; nothing in the program calls a member
 * of it.
 */
public class UpdateManager {
}
