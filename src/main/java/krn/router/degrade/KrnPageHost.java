/*
 * Callbacks and flags a KRN page exposes: load and ready signals, degrade, destroyed and finished
 * state, plus a result listener.
 */
package krn.router.degrade;

import callback.ValueCallback;

public interface KrnPageHost {
    void markLoaded();
    void setDegraded(boolean degraded);
    boolean isDegraded();
    boolean isDestroyed();
    boolean isFinishedFlag();
    void onPageReady();
    void setResultListener(ValueCallback<Boolean> listener);
}
