package logcallback;

/**
 * Told of the results of the log's uploads.
 */
public interface LogResultListener {
}
