package krn.host;

/**
 * Closes a KRN page view on back; returns true when the back press was used.
 */
public interface CloseHandler {
    boolean onBackPressed(boolean pending);
}
