package friend;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1571212453; nothing in the program calls a member
 * of it.
 */
public class FriendPlugin {
}
