package sharing;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1241713784; nothing in the program calls a member
 * of it.
 */
public class ShareHelper {
}
