package slide;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -316532073; nothing in the program calls a member
 * of it.
 */
public class SlidePlugin {
}
