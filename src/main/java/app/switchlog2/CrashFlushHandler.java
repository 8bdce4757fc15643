/*
 * Listener that, when ExceptionHandlerManager reports an exception, asks SwitchStreamLogImpl to
 * write the switch log entries it has cached before the process goes down.
 */
package app.switchlog2;

import com.kwai.framework.exceptionhandler.ExceptionHandlerManager;
import com.kwai.robust.PatchProxy;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CrashFlushHandler implements ExceptionHandlerManager.Listener {
    public static final CrashFlushHandler INSTANCE = new CrashFlushHandler();

    @Override
    public final void onException(Thread t, Throwable e) {
        if (PatchProxy.applyVoidTwoRefs(t, e, this, CrashFlushHandler.class, "1")) {
            return;
        }
        // Any throwable from the flush is caught and wrapped as a failed Result, so a logging
        // error never escapes from the exception listener.
        try {
            Result.Companion companion = Result.Companion;
            SwitchStreamLogImpl.INSTANCE.logToObiwanOnCrash();
            core.ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable flushError) {
            Result.Companion companion2 = Result.Companion;
            core.ResultCompat.constructor_impl(ResultKt.createFailure(flushError));
        }
    }

}
