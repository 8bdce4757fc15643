package album;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1497343380; nothing in the program calls a member
 * of it.
 */
public class AlbumPlugin {
}
