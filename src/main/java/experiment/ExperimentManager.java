package experiment;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1434197622; nothing in the program calls a member
 * of it.
 */
public class ExperimentManager {
}
