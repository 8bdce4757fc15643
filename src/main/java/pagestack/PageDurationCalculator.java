package pagestack;

import toolcallbacks.NavigateBackCallback;

/**
 * The pages above the target were closed: the way back succeeds.
 */
public class PageDurationCalculator implements Runnable {
    private final NavigateBackCallback callback;

    public PageDurationCalculator(NavigateBackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
