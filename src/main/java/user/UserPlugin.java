package user;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -496631164; nothing in the program calls a member
 * of it.
 */
public class UserPlugin {
}
