/*
 * Function1 that forwards a boolean fixed at construction to onFlag of the ActionCallbacks it
 * receives, returning Unit.
 */
package app.actions;

import app.callbacks.ActionCallbacks;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FlagAction implements Function1 {

    public final boolean flag;

    public FlagAction(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object o) {
        ActionCallbacks it = (ActionCallbacks) o;
        // The flag and the callbacks both go to the patch hook; a non-sentinel result is returned
        // directly, skipping onFlag and onMethodExit.
        Object patched = PatchProxy.applyBooleanObjectWithListener(ActionDispatcher.class, "38", null, flag, it);
        if (patched != PatchProxyResult.class) {
            return (Unit) patched;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        it.onFlag(flag);
        PatchProxy.onMethodExit(ActionDispatcher.class, "38");
        return Unit.INSTANCE;
    }
}
