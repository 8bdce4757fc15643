package context;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1722432088; nothing in the program calls a member
 * of it.
 */
public class ContextHelper {
}
