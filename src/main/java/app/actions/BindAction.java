/*
 * Wraps a target object as a Kotlin Function1 that calls onBind(target) on the ActionCallbacks it
 * receives and returns Unit.
 */
package app.actions;

import app.callbacks.ActionCallbacks;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class BindAction implements Function1 {

    public final Object target;

    public BindAction(Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        ActionCallbacks it = (ActionCallbacks) o;
        // Any value other than the PatchProxyResult.class sentinel is a patched result, returned
        // as is without calling onBind or onMethodExit.
        Object patched = PatchProxy.applyTwoRefsWithListener(target, it, null, ActionDispatcher.class, "41");
        if (patched != PatchProxyResult.class) {
            return (Unit) patched;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        it.onBind(target);
        PatchProxy.onMethodExit(ActionDispatcher.class, "41");
        return Unit.INSTANCE;
    }
}
