/*
 * Runnable that calls ClassVerifyManager.init, unless PatchProxy reports the call as already
 * handled, and then signals method exit to PatchProxy.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

public final class ClassVerifyInitTask implements Runnable {

    public final ClassVerifyManager manager;

    public ClassVerifyInitTask(ClassVerifyManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        ClassVerifyManager manager = this.manager;
        if (PatchProxy.applyVoidOneRefsWithListener(manager, null, ClassVerifyManager.class, "6")) {
            return;
        }
        manager.init();
        PatchProxy.onMethodExit(ClassVerifyManager.class, "6");
    }
}
