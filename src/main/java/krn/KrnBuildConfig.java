package krn;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1554351748; nothing in the program calls a member
 * of it.
 */
public class KrnBuildConfig {
}
