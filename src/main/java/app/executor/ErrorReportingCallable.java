/*
 * Wraps a Callable so that any Exception it throws goes to an ErrorHandler and the call returns
 * null instead. A PatchProxy check at the start of the constructor and of call() can replace
 * either body.
 */
package app.executor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.error.ErrorHandler;

import java.util.concurrent.Callable;

public class ErrorReportingCallable<V> implements Callable<V>{
    public Callable<V> delegate;
    public ErrorHandler errorHandler;

    public ErrorReportingCallable(ErrorHandler errorHandler, Callable<V> delegate) {
        if (PatchProxy.applyVoidTwoRefs(errorHandler, delegate, this, ErrorReportingCallable.class, "1")) {
            return;
        }
        this.errorHandler = errorHandler;
        this.delegate = delegate;
    }

    @Override
    public V call() throws Exception {
        Object obj = PatchProxy.apply(this, ErrorReportingCallable.class, "2");
        // Any object other than the PatchProxyResult.class marker becomes the result, and the
        // delegate is not called.
        if(obj != PatchProxyResult.class) {
            return (V) obj;
        }
        try {
            return delegate.call();
        } catch (final Exception e) {
            errorHandler.onError(e);
            // On failure callers get null, which looks the same as a delegate that itself returned
            // null.
            return null;
        }
    }
}
