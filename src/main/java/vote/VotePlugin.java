package vote;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1044377333; nothing in the program calls a member
 * of it.
 */
public class VotePlugin {
}
