package pagestack;

import toolcallbacks.NavigateBackCallback;

/**
 * No target page in the stack: the way back fails with 404.
 */
public class BackFailNotifier implements Runnable {
    private final NavigateBackCallback callback;

    public BackFailNotifier(NavigateBackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFail(404, "no target page");
    }
}
