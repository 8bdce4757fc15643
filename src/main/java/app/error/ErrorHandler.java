package app.error;

/**
 * Receives the exceptions that a guarded task threw, so that the thread running it survives.
 */
public interface ErrorHandler {
    void onError(Exception e);
}
