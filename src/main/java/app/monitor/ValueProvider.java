package app.monitor;

/**
 * Hands a monitor a value of type T that the host supplies (app/monitor2/PageMonitorConfig.debugProvider).
 */
public interface ValueProvider<T> {
}
