/*
 * Runnable that logs a feature name together with the class name and message of a throwable under
 * the PluginManager tag.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

public final class FeatureClassExceptionLogger implements Runnable {

    public final String featureName;

    public final Throwable throwable;

    public FeatureClassExceptionLogger(String featureName, Throwable exception) {
        this.featureName = featureName;
        this.throwable = exception;
    }

    @Override
    public final void run() {
        String feature = this.featureName;
        Throwable exception = this.throwable;
        if (PatchProxy.applyVoidTwoRefsWithListener(feature, exception, null, FeatureRegistry.class, "26")) {
            return;
        }

        try {
            // Any throw while building or writing this line is caught. For example, a null
            // throwable makes getClass fail, and the fallback line then records that failure
            // instead, so run never lets it escape.
            Log.i("PluginManager", "onFeatureClassException " + feature + ' ' + exception.getClass().getName() + ':' + exception.getMessage());
        } catch (Throwable logError) {
            Log.i("PluginManager", "onFeatureClassException failed, " + logError.getClass().getName() + ':' + logError.getMessage());
        }
        PatchProxy.onMethodExit(FeatureRegistry.class, "26");
    }
}
