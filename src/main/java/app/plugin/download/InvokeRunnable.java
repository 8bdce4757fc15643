/*
 * Adapts a no-argument Function0 to Runnable so it can be handed to an executor; run invokes the
 * function and discards its result unless a PatchProxy hook handles the call first.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function0;

/**
 * 在 Runnable 中执行一个无参任务
 */
public final class InvokeRunnable implements Runnable {

    public final Function0 action;

    public InvokeRunnable(Function0 provider2) {
        this.action = provider2;
    }

    @Override
    public final void run() {
        Function0 action = this.action;
        if (!PatchProxy.applyVoidOneRefsWithListener(action, null, Dex2OatListener.class, "12")) {
            action.invoke();
            PatchProxy.onMethodExit(Dex2OatListener.class, "12");
        }
    }
}
