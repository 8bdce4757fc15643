/*
 * Runs a delegate Runnable and hands any Exception it throws to an ErrorHandler, so the exception
 * does not reach the calling thread. Errors are not caught and still propagate.
 */
package app.executor;

import com.kwai.robust.PatchProxy;

import app.error.ErrorHandler;

public class ErrorReportingRunnable implements Runnable {
    public Runnable delegate;
    public ErrorHandler errorHandler;

    public ErrorReportingRunnable(ErrorHandler errorHandler, Runnable delegate) {
        if (PatchProxy.applyVoidTwoRefs(errorHandler, delegate, this, ErrorReportingRunnable.class, "1")) {
            return;
        }
        this.errorHandler = errorHandler;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // A true result from PatchProxy skips the delegate entirely.
        if (PatchProxy.applyVoid(this, ErrorReportingRunnable.class, "2")) {
            return;
        }
        try {
            delegate.run();
        } catch (final Exception e) {
            errorHandler.onError(e);
        }
    }
}
