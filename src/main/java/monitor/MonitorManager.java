package monitor;

/**
 * The state of a live session that a stateful live host reports (LiveStatefulHost.getStateInfo).
 */
public class MonitorManager {
}
