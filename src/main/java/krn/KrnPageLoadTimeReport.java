package krn;

/**
 * Told when going back to an already open page has finished.
 */
public interface KrnPageLoadTimeReport {

    void onBackFinished(boolean success, int statusCode);
}
