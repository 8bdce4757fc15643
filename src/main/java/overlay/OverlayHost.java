package overlay;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(20099577); nothing in the program calls a member
 * of it.
 */
public class OverlayHost {
}
