package splash;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1325385961; nothing in the program calls a member
 * of it.
 */
public class SplashPlugin {
}
