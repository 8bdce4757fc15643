package growth;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1691978415; nothing in the program calls a member
 * of it.
 */
public class GrowthPlugin {
}
