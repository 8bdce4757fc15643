package cover;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1281216952; nothing in the program calls a member
 * of it.
 */
public class CoverHelper {
}
