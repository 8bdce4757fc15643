package juvenile;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1399279644; nothing in the program calls a member
 * of it.
 */
public class JuvenilePlugin {
}
