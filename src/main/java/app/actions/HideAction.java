/*
 * Stateless Function1 that calls onHide on the ActionCallbacks passed in; the static INSTANCE can
 * be shared since nothing varies per call.
 */
package app.actions;

import app.callbacks.ActionCallbacks;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class HideAction implements Function1 {

    public static final HideAction INSTANCE = new HideAction();

    @Override
    public final Object invoke(Object o) {
        ActionCallbacks it = (ActionCallbacks) o;
        Object patched = PatchProxy.applyOneRefsWithListener(it, null, ActionDispatcher.class, "37");
        if (patched != PatchProxyResult.class) {
            return (Unit) patched;
        }
        // Reached only when no patch answered; a null callbacks argument fails here with
        // NullPointerException before onHide runs.
        Intrinsics.checkNotNullParameter(it, "it");
        it.onHide();
        PatchProxy.onMethodExit(ActionDispatcher.class, "37");
        return Unit.INSTANCE;
    }
}
