/*
 * Function object that, when applied to a DynamicModuleListener, calls its onFailure with the
 * stored errorCode, error and retryable as the three arguments in that order, then returns Unit.
 */
package app.util3;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallbackInvoker implements Function1 {
    public final int errorCode;
    public final Exception error;
    public final boolean retryable;

    @Override
    public final Object invoke(Object o) {
        int errorCode = this.errorCode;
        Exception error = this.error;
        boolean retryable = this.retryable;
        DynamicModuleListener listener = (DynamicModuleListener) o;
        // A null argument throws here, before any callback runs.
        Intrinsics.checkNotNullParameter(listener, "it");
        listener.onFailure(errorCode, error, retryable);
        return Unit.INSTANCE;
    }

    public ErrorCallbackInvoker(int errorCode, Exception error, boolean retryable) {
        this.errorCode = errorCode;
        this.error = error;
        this.retryable = retryable;
    }
}
