/*
 * Bridges a one-key login callback to an Rx emitter: a result emits its success flag and then
 * completes, dropping the result object and message.
 */
package loginpanel;

import onekey.OneKeyLoginListener;

public final class ObservableResultCallback implements OneKeyLoginListener {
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
