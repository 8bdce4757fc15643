package pagestack;

import toolcallbacks.NavigateBackCallback;

/**
 * The top page is the target: the way back succeeds at once.
 */
public class BackSuccessNotifier implements Runnable {
    private final NavigateBackCallback callback;

    public BackSuccessNotifier(NavigateBackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
