package logstore;

/** Told when a log store upload or listen fails. */
public interface LogErrorHandler {
}
