package tracker;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -399758437; nothing in the program calls a member
 * of it.
 */
public class TrackerHelper {
}
