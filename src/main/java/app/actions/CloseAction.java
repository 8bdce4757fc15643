/*
 * A stateless Function1 that calls onClose on the ActionCallbacks it is given; the shared INSTANCE
 * can be reused because the class holds no state.
 */
package app.actions;

import app.callbacks.ActionCallbacks;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CloseAction implements Function1 {

    public static final CloseAction INSTANCE = new CloseAction();

    @Override
    public final Object invoke(Object o) {
        ActionCallbacks it = (ActionCallbacks) o;
        Object patched = PatchProxy.applyOneRefsWithListener(it, null, ActionDispatcher.class, "39");
        if (patched != PatchProxyResult.class) {
            return (Unit) patched;
        }
        // A null argument throws NullPointerException here, after the patch check has already
        // received it.
        Intrinsics.checkNotNullParameter(it, "it");
        it.onClose();
        PatchProxy.onMethodExit(ActionDispatcher.class, "39");
        return Unit.INSTANCE;
    }
}
