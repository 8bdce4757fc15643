package loader;

import io.reactivex.Single;
import startup.KrnInitManager;

/**
 * How KRN is delivered: built into the app here (not a plug-in), so its features are there to
 * preload at once.
 */
public final class KrnPageLoadTimeReport {
    public static final Companion Companion = new Companion();

    private KrnPageLoadTimeReport() {
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isPluginMode() {
            return false;
        }

        /** Loads the KRN plugin; true once it is there. */
        public Single<Boolean> preloadFeature() {
            return KrnInitManager.waitForPlugin().map(plugin -> Boolean.TRUE);
        }
    }
}
