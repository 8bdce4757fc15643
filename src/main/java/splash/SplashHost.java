package splash;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-867089262); nothing in the program calls a member
 * of it.
 */
public class SplashHost {
}
