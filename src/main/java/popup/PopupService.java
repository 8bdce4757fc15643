package popup;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1632950606; nothing in the program calls a member
 * of it.
 */
public class PopupService {
}
