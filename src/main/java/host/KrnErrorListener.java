package host;

/**
 * Told when a KRN page shows its error state.
 */
public interface KrnErrorListener {
    void onError(Throwable error);
}
