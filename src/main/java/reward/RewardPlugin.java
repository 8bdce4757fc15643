package reward;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1814594527; nothing in the program calls a member
 * of it.
 */
public class RewardPlugin {
}
