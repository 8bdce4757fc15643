package network;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -288137239; nothing in the program calls a member
 * of it.
 */
public class NetworkHelper {
}
