package krn;

/**
 * Tells the callback that going back to the open page (by page uri) failed, with 405.
 */
public final class PageUriBackFailure implements Runnable {

    public final KrnPageLoadTimeReport callback;

    public PageUriBackFailure(KrnPageLoadTimeReport callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onBackFinished(false, 405);
    }
}
