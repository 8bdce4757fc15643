package experiment;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1612974299; nothing in the program calls a member
 * of it.
 */
public class ExperimentPlugin {
}
