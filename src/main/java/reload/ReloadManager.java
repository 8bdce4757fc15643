package reload;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-634089372); nothing in the program calls a member
 * of it.
 */
public class ReloadManager {
}
