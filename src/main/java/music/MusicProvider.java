package music;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 155440321; nothing in the program calls a member
 * of it.
 */
public class MusicProvider {
}
