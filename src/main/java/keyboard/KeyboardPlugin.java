package keyboard;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 38958130; nothing in the program calls a member
 * of it.
 */
public class KeyboardPlugin {
}
