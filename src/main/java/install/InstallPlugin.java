package install;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -634089372; nothing in the program calls a member
 * of it.
 */
public class InstallPlugin {
}
