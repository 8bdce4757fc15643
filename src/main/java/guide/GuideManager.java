package guide;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -869999145; nothing in the program calls a member
 * of it.
 */
public class GuideManager {
}
