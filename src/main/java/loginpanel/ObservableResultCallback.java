package loginpanel;

import logincallback.LoginResultCallback;

/**
 * Emits exactly one value, the success flag, and then completes. The result object and message are
 * dropped.
 */
public final class ObservableResultCallback implements LoginResultCallback {
    public final fn3.v_2 emitter;

    public ObservableResultCallback(fn3.v_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onResult(boolean success, Object result, String message) {
        this.emitter.onNext(success);
        this.emitter.onComplete();
    }
}
