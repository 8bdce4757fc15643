/*
 * Turns a stream error into a fallback: any Throwable reaching accept makes the stored callback's
 * onFallback run with code 0, and the error details are discarded.
 */
package yoda.cache;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ErrorFallbackConsumer<T> implements Consumer {
    public final ResultCallback callback;

    public ErrorFallbackConsumer(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void accept(Object obj) {
        if (PatchProxy.applyVoidOneRefs((Throwable) obj, this, ErrorFallbackConsumer.class, "1")) {
            return;
        }
        this.callback.onFallback(0);
    }
}
