package slide;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1842212552); nothing in the program calls a member
 * of it.
 */
public class SlideHost {
}
