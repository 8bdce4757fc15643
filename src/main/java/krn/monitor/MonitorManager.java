package krn.monitor;

/**
 * A listener of a KRN page view; a container keeps it until its page view exists.
 */
public interface MonitorManager {
}
