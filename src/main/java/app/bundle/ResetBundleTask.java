/*
 * Runnable that sets one bundle's status to false in BundleManager when it runs; the bundle id is
 * fixed when the task is built.
 */
package app.bundle;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class ResetBundleTask implements Runnable {
    public final String bundleId;

    public ResetBundleTask(String bundleId) {
        super();
        this.bundleId = bundleId;
    }

    @Override
    public final void run() {
        String bundleId = this.bundleId;
        // Robust hot-patch hook: a loaded patch may take over this method.
        if (!PatchProxy.applyVoidOneRefsWithListener(bundleId, null, BundleManager.class, "9")) {
            Intrinsics.checkNotNullParameter(bundleId, "$bundleId");
            BundleManager.instance.setBundleStatus(bundleId, false);
            PatchProxy.onMethodExit(BundleManager.class, "9");
        }
    }
}
