package guide;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-188260734); nothing in the program calls a member
 * of it.
 */
public class GuideHost {
}
