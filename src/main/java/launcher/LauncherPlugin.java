package launcher;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 373771609; nothing in the program calls a member
 * of it.
 */
public class LauncherPlugin {
}
