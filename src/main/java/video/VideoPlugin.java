package video;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1055489474; nothing in the program calls a member
 * of it.
 */
public class VideoPlugin {
}
