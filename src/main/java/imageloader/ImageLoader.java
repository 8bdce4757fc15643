package imageloader;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1661716883; nothing in the program calls a member
 * of it.
 */
public class ImageLoader {
}
