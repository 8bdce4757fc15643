package krn;

/**
 * Tells the callback that going back to the open page (by page code) failed, with 405.
 */
public final class PageCodeBackFailure implements Runnable {

    public final KrnPageLoadTimeReport callback;

    public PageCodeBackFailure(KrnPageLoadTimeReport callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onBackFinished(false, 405);
    }
}
