package metrics;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1253927577; nothing in the program calls a member
 * of it.
 */
public class MetricsManager {
}
