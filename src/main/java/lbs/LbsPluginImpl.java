package lbs;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -441451602; nothing in the program calls a member
 * of it.
 */
public class LbsPluginImpl {
}
