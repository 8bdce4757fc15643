package app.krn.react;

import com.kwai.robust.PatchProxy;

import app.rn.bridge.BundleManager;

public final class CleanupTrigger implements Runnable {
    public static final CleanupTrigger instance = new CleanupTrigger();

    @Override
    public final void run() {
        if (!PatchProxy.applyVoidWithListener(null, PreloadCallback.class, "2")) {
            // This only schedules cleanup on the shared instance pool and does not clean up
            // directly.
            BundleManager.instanceHolder.getInstancePool().scheduleCleanup(4L);
            PatchProxy.onMethodExit(PreloadCallback.class, "2");
        }
    }
}
