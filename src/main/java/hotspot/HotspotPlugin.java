package hotspot;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 913541452; nothing in the program calls a member
 * of it.
 */
public class HotspotPlugin {
}
