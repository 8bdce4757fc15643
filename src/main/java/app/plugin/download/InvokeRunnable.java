package app.plugin.download;

import com.kwai.robust.PatchProxy;

import ro3.a_2;

/**
 * 在 Runnable 中执行一个无参任务
 */
public final class InvokeRunnable implements Runnable {

    public final a_2 action;

    public InvokeRunnable(a_2 provider2) {
        this.action = provider2;
    }

    @Override
    public final void run() {
        a_2 action = this.action;
        // action runs only when PatchProxy does not intercept. onMethodExit is paired with that
        // path only.
        if (!PatchProxy.applyVoidOneRefsWithListener(action, null, Dex2OatListener.class, "12")) {
            action.invoke();
            PatchProxy.onMethodExit(Dex2OatListener.class, "12");
        }
    }
}
