package metric;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1969345603); nothing in the program calls a member
 * of it.
 */
public class MetricHost {
}
