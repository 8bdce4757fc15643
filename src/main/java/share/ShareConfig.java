package share;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 204939663; nothing in the program calls a member
 * of it.
 */
public class ShareConfig {
}
