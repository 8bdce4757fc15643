/*
 * Captures an outcome (success flag, time, error) and, when invoked on an ActionCallbacks, reports
 * it as either onSuccess(time) or onError(error), returning Unit.
 */
package app.actions;

import app.callbacks.ActionCallbacks;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ResultAction implements Function1 {

    public final boolean success;

    public final long time;

    public final Throwable error;

    public ResultAction(boolean success, long time, Throwable error) {
        this.success = success;
        this.time = time;
        this.error = error;
    }

    @Override
    public final Object invoke(Object o) {
        ActionCallbacks it = (ActionCallbacks) o;
        // The four-argument hook is tried only if isSupport2 reports support for id "40";
        // otherwise control goes straight to the callback.
        if (PatchProxy.isSupport2(ActionDispatcher.class, "40")) {
            Object patched = PatchProxy.applyFourRefsWithListener(success, time, error, it, null,
                    ActionDispatcher.class, "40");
            if (patched != PatchProxyResult.class) {
                return (Unit) patched;
            }
        }
        Intrinsics.checkNotNullParameter(it, "it");
        // Exactly one field reaches the callbacks: (true, 120, e) calls onSuccess(120) only, while
        // (false, 120, e) calls onError(e) and drops the time.
        if (success) {
            it.onSuccess(time);
        } else {
            it.onError(error);
        }
        PatchProxy.onMethodExit(ActionDispatcher.class, "40");
        return Unit.INSTANCE;
    }
}
