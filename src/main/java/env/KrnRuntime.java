package env;

import app.rn.bridge.BundleManager;

import debug.KrnDebugConfig;
import kds.config2.KdsConfig;

/** The JS runtime's settings: the V8 switch, the V8 library's state, and which bundles run from a dev server. */
public final class KrnRuntime {
    public static final KrnRuntime INSTANCE = new KrnRuntime();

    private final Config config = new Config();

    private KrnRuntime() {
    }

    public Config getConfig() {
        return config;
    }

    /** A bundle runs from a dev server when KRN debugging is on; the pooled "core" runtime never does. */
    public static boolean isDevBundle(String bundleId, Object unused) {
        return bundleId != null && !"core".equals(bundleId) && KrnDebugConfig.getInstance().isDebugEnabled();
    }

    public static final class Config {
        private final Switch v8Switch = new Switch();
        private final Loader v8Loader = new Loader();

        /** Whether cold launch starts on V8 lite until the V8 library is loaded. */
        public Switch getV8Switch() {
            return v8Switch;
        }

        public Loader getV8Loader() {
            return v8Loader;
        }

        /** Code-cache instances are not handed to pages unless business code-cache preload is on. */
        public boolean skipCodeCacheInstances() {
            return !(Boolean) KdsConfig.krnBusinessPreloadCodeCacheFlag.getValue();
        }
    }

    public static final class Switch {
        public boolean isEnabled() {
            return (Boolean) KdsConfig.coldLaunchOptimizeV8Lite.getValue();
        }
    }

    public static final class Loader {
        public boolean isLoaded() {
            return BundleManager.getLibraryLoader().isReady();
        }
    }
}
