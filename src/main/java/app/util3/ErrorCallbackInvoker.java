package app.util3;

import ro3.l_2;
import sn3.b2_2;
import so3.l0_2;

/**
 * Forwards a stored failure code, exception and flag to the DynamicModuleListener given as the
 * argument.
 */
public final class ErrorCallbackInvoker implements l_2 {
    public final int errorCode;
    public final Exception error;
    public final boolean retryable;

    @Override
    public final Object invoke(Object o) {
        int errorCode = this.errorCode;
        Exception error = this.error;
        boolean retryable = this.retryable;
        // Any argument that is not a DynamicModuleListener throws ClassCastException here.
        DynamicModuleListener listener = (DynamicModuleListener) o;
        l0_2.p(listener, "it");
        listener.onFailure(errorCode, error, retryable);
        return b2_2.a;
    }

    public ErrorCallbackInvoker(int errorCode, Exception error, boolean retryable) {
        this.errorCode = errorCode;
        this.error = error;
        this.retryable = retryable;
    }
}
