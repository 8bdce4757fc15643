package juvenile;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -19178834; nothing in the program calls a member
 * of it.
 */
public class JuvenileProvider {
}
