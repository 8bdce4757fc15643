package share;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 2049128048; nothing in the program calls a member
 * of it.
 */
public class ShareTracker {
}
