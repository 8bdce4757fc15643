/*
 * Runnable that registers a new FeatureLifecycleCallback with LifecycleHub unless PatchProxy
 * reports the call as handled. Each run adds one more callback.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

import activityhook.LifecycleHub;

public final class RegisterFeatureCallbackTask implements Runnable {

    public static final RegisterFeatureCallbackTask INSTANCE = new RegisterFeatureCallbackTask();

    @Override // java.lang.Runnable
    public final void run() {
        // reads FeatureRegistry.INSTANCE so that FeatureRegistry is initialized first
        FeatureRegistry registry = FeatureRegistry.INSTANCE;
        if (PatchProxy.applyVoidWithListener(null, FeatureRegistry.class, "19")) {
            return;
        }
        LifecycleHub.getInstance().register(new FeatureLifecycleCallback());
        PatchProxy.onMethodExit(FeatureRegistry.class, "19");
    }
}
