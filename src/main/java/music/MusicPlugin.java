package music;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 701911728; nothing in the program calls a member
 * of it.
 */
public class MusicPlugin {
}
