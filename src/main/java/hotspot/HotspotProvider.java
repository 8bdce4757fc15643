package hotspot;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1188553266; nothing in the program calls a member
 * of it.
 */
public class HotspotProvider {
}
