package image;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 627515617; nothing in the program calls a member
 * of it.
 */
public class ImageHelper {
}
