/*
 * Passes a KsToast.Builder through a list of ToastProcessor interceptors. Each interceptor gets
 * this chain, reads the builder through request() and continues by calling apply(), which advances
 * the shared index.
 */
package app.toast;

import androidx.annotation.NonNull;

import java.util.List;

public final class InterceptorChain implements ToastProcessor.ToastRequest {
    public KsToast.Builder builder;
    public int index;
    public final List<ToastProcessor> interceptors;

    @Override
    @NonNull
    public KsToast.Builder apply(@NonNull KsToast.Builder builder2) {
        // Once every interceptor has run, the builder comes back unchanged and the chain ends.
        if (this.index >= this.interceptors.size()) {
            return builder2;
        }
        this.builder = builder2;
        ToastProcessor interceptor = this.interceptors.get(this.index);
        this.index++;
        KsToast.Builder proceed = interceptor.process(this);
        // Each nested apply() advances index. Returning with index short of the list size means
        // the rest of the chain was never reached.
        if (this.index != this.interceptors.size()) {
            throw new IllegalStateException("interceptor " + interceptor + " must call proceed() exactly once");
        }
        return proceed;
    }

    @Override
    @NonNull
    public KsToast.Builder request() {
        return this.builder;
    }

    public InterceptorChain(@NonNull List<ToastProcessor> interceptors2, @NonNull KsToast.Builder builder2) {
        this.interceptors = interceptors2;
        this.builder = builder2;
    }
}
