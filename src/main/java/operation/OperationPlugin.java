package operation;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 891165093; nothing in the program calls a member
 * of it.
 */
public class OperationPlugin {
}
