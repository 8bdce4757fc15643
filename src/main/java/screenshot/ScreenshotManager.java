package screenshot;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1878684066; nothing in the program calls a member
 * of it.
 */
public class ScreenshotManager {
}
