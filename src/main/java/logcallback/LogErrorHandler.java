package logcallback;

/**
 * Handles the errors of logging the objects it was given with.
 */
public interface LogErrorHandler {
}
