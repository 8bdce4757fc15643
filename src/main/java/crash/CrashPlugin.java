package crash;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1969345603; nothing in the program calls a member
 * of it.
 */
public class CrashPlugin {
}
