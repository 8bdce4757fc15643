package loginpanel;

import logincallback.LoginResultCallback;

/**
 * Emits exactly one value, the success flag, and then completes. The result object and message are
 * dropped.
 */
public final class ObservableResultCallback implements LoginResultCallback {
    public final io.reactivex.ObservableEmitter emitter;

    public ObservableResultCallback(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onResult(boolean success, Object result, String message) {
        this.emitter.onNext(success);
        this.emitter.onComplete();
    }
}
