package app.dex2oat;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

/**
 * Runnable that logs a feature class exception with the feature name, exception type and message.
 */
public final class FeatureClassExceptionLogger implements Runnable {

    public final String featureName;

    public final Throwable throwable;

    public FeatureClassExceptionLogger(String featureName, Throwable th) {
        this.featureName = featureName;
        this.throwable = th;
    }

    @Override
    public final void run() {
        String str = this.featureName;
        Throwable th = this.throwable;
        if (PatchProxy.applyVoidTwoRefsWithListener(str, th, null, FeatureRegistry.class, "26")) {
            return;
        }

        // If the first log call throws, the error is caught and its type and message are logged
        // instead.
        try {
            Log.i("PluginManager", "onFeatureClassException " + str + ' ' + th.getClass().getName() + ':' + th.getMessage());
        } catch (Throwable th2) {
            Log.i("PluginManager", "onFeatureClassException failed, " + th2.getClass().getName() + ':' + th2.getMessage());
        }
        PatchProxy.onMethodExit(FeatureRegistry.class, "26");
    }
}
