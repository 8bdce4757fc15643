package logcore;

/**
 * Listens to the events the log takes in.
 */
public interface LogEventListener {
}
