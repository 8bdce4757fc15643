package popup;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1364813570; nothing in the program calls a member
 * of it.
 */
public class PopupProvider {
}
