/*
 * Runnable singleton that runs CleanupHelper's three clearing steps in order; NsrEngine posts it
 * to a background executor each time an engine is constructed.
 */
package app.nsr.engine;

import app.nsr.util.CleanupHelper;

import com.kwai.robust.PatchProxy;

public final class CleanupTask implements Runnable {
    public static final CleanupTask INSTANCE = new CleanupTask();

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(null, CleanupHelper.class, "4")) {
            return;
        }

        CleanupHelper.clearExpired();
        CleanupHelper.clearStale();
        CleanupHelper.trim();
    }
}
