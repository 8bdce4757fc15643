package app.krn.loader;

import android.os.SystemClock;

/**
 * The KRN page-load report's loader marks: whether (and when, elapsed realtime) a library load
 * had to wait for the KRN plugins to install.
 */
public final class KrnPageLoadTimeReport {
    public static final Companion Companion = new Companion();
    private static final KrnPageLoadTimeReport INSTANCE = new KrnPageLoadTimeReport();

    public volatile boolean waitPluginToInstall;
    public volatile long waitPluginToInstallTime;

    public void markWaitPluginToInstall() {
        waitPluginToInstall = true;
        waitPluginToInstallTime = SystemClock.elapsedRealtime();
    }

    public static final class Companion {
        private Companion() {
        }

        public KrnPageLoadTimeReport getInstance() {
            return INSTANCE;
        }
    }
}
