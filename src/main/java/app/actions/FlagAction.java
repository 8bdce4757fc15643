package app.actions;

import app.callbacks.ActionCallbacks;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import ro3.l_2;

import sn3.b2_2;

import so3.l0_2;

public final class FlagAction implements l_2 {

    public final boolean flag;

    public FlagAction(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object o) {
        ActionCallbacks it = (ActionCallbacks) o;
        // flag is passed to the patch call before the callbacks. Any non-sentinel result skips
        // onFlag.
        Object patched = PatchProxy.applyBooleanObjectWithListener(ActionDispatcher.class, "38", null, flag, it);
        if (patched != PatchProxyResult.class) {
            return (b2_2) patched;
        }
        l0_2.p(it, "it");
        it.onFlag(flag);
        // Reached only when onFlag ran.
        PatchProxy.onMethodExit(ActionDispatcher.class, "38");
        return b2_2.a;
    }
}
