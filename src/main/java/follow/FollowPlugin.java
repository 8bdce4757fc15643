package follow;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 216956577; nothing in the program calls a member
 * of it.
 */
public class FollowPlugin {
}
