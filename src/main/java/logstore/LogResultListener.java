package logstore;

/** Told of the logs that a log store query or listen finds. */
public interface LogResultListener {
}
