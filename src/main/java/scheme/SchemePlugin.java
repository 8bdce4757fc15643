package scheme;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1995910978; nothing in the program calls a member
 * of it.
 */
public class SchemePlugin {
}
