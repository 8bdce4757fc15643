package qos;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 478517356; nothing in the program calls a member
 * of it.
 */
public class QosPlugin {
}
