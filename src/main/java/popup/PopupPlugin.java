package popup;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -867089262; nothing in the program calls a member
 * of it.
 */
public class PopupPlugin {
}
