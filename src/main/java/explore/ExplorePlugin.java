package explore;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 665715428; nothing in the program calls a member
 * of it.
 */
public class ExplorePlugin {
}
