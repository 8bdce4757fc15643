package magic;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1671712621; nothing in the program calls a member
 * of it.
 */
public class MagicPlugin {
}
