package overlay;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -52664254; nothing in the program calls a member
 * of it.
 */
public class OverlayManager {
}
