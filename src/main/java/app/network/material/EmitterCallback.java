/*
 * Bridges ApiCallback to an RxJava ObservableEmitter, so a network reply becomes one emitted item
 * followed by completion, or an error.
 */
package app.network.material;

import app.network.callback.ApiCallback;

import io.reactivex.ObservableEmitter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Call back relayed to given emitter.
 */
public final class EmitterCallback implements ApiCallback {
    public final ObservableEmitter emitter;

    /**
     * Constructor.
     *
     * @param emitter given emitter.
     */
    public EmitterCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    /** {@inheritDoc} */
    @Override
    public void onError(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Forwards the failure as the stream's terminal error.
        emitter.onError(throwable);
    }

    /** {@inheritDoc} */
    @Override
    public void onSuccess(Object data) {
        // Emits the reply and then completes, so each request yields at most one item.
        emitter.onNext(data);
        emitter.onComplete();
    }
}
