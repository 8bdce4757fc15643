package profile;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1718536792; nothing in the program calls a member
 * of it.
 */
public class ProfileNavigator {
}
