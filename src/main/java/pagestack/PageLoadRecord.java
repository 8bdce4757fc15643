package pagestack;

import toolcallbacks.NavigateBackCallback;

/**
 * Closing the pages above the target failed: the way back fails with 405.
 */
public class PageLoadRecord implements Runnable {
    private final NavigateBackCallback callback;

    public PageLoadRecord(NavigateBackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFail(405, "navigate back failed");
    }
}
