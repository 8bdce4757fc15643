package home;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1883158055; nothing in the program calls a member
 * of it.
 */
public class HomeAction {
}
