package bindphone;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1712118428; nothing in the program calls a member
 * of it.
 */
public class BindPhoneLauncher {
}
