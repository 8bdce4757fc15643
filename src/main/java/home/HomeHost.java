package home;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(992021449), PLUGIN_MAP id 992021449; nothing in the program calls a member
 * of it.
 */
public class HomeHost {
}
