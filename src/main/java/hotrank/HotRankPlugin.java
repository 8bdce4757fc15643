package hotrank;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1208697459; nothing in the program calls a member
 * of it.
 */
public class HotRankPlugin {
}
