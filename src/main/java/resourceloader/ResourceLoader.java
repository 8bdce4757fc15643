package resourceloader;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1017416905; nothing in the program calls a member
 * of it.
 */
public class ResourceLoader {
}
