package app.rn.bridge;

import android.content.Context;

import app.krn2.DefaultJsExecutorConfig;
import app.krn2.JsExecutorConfig;

import com.kuaishou.krn.instance.KrnInstanceManager;
import com.kuaishou.krn.jsexecutor.JsExecutorType;

import env.AppEnvironment;

import krnenv.KrnEnv;

/**
 * The RN host's entry point for the application context that NSR code measures the screen with.
 */
public class BundleManager {
    public static final Companion Companion = new Companion();
    /** The configs of the JS engine libraries (app.krn2.JsExecutorSelector and LoadingPreparer). */
    public static final Holder holder = new Holder();

    /** The manager of the running KRN instances. */
    public static KrnInstanceManager getInstance() {
        return Companion.getInstanceManager();
    }

    /** The JS engine libraries (KrnExecutorFactory). */
    public static Holder getLibraryLoader() {
        return holder;
    }

    /** The manager, as the KRN page-load report reads the app's init config through it. */
    public static final BundleManager sharedInstance = new BundleManager();
    public static final BundleManager INSTANCE = sharedInstance;
    /** The React instance pool of the app. */
    public static final InstanceHolder instanceHolder = new InstanceHolder();

    /** The installed bundle of the business type, or null when none is installed. */
    public installed.BundleInfo getInstalledBundle(String bizType, String bundleId) {
        return offlinecache.BundleCacheService.INSTANCE.find(bizType, bundleId);
    }

    /** Holds the app's one React instance pool, made on first use: one ready core runtime, two unused instances at most. */
    public static final class InstanceHolder {
        private volatile krn.pool.ReactInstancePool pool;

        public krn.pool.ReactInstancePool getInstancePool() {
            if (pool == null) {
                synchronized (this) {
                    if (pool == null) {
                        pool = new krn.pool.ReactInstancePool(getAppContext(), new krnconfig.ReactInstanceConfig(1, 2));
                    }
                }
            }
            return pool;
        }
    }

    public InitConfig getInitConfig() {
        return InitConfig.INSTANCE;
    }

    /** What the host app told the RN host at init: its app info. */
    public static final class InitConfig {
        static final InitConfig INSTANCE = new InitConfig();
        private final AppInfo appInfo = new AppInfo();

        public AppInfo getAppInfo() {
            return appInfo;
        }
    }

    /** The host app's identity. */
    public static final class AppInfo {
        public String getVersionName() {
            return netutil.SystemUtils.getVersionName(getAppContext());
        }
    }

    public static Context getContext() {
        return AppEnvironment.getAppContext();
    }

    public static Context getAppContext() {
        return AppEnvironment.getAppContext();
    }

    /**
     * One config per JS engine. The engines' native libraries are not part of this build (no JS
     * engine runs here), so both configs are always ready and prepare nothing.
     */
    public static final class Holder {
        private final JsExecutorConfig v8JitConfig = new DefaultJsExecutorConfig(JsExecutorType.V8_JIT);
        private final JsExecutorConfig v8LiteConfig = new DefaultJsExecutorConfig(JsExecutorType.V8_LITE);

        public Holder get() {
            return this;
        }

        public JsExecutorConfig getV8JitConfig() {
            return v8JitConfig;
        }

        public JsExecutorConfig getV8LiteConfig() {
            return v8LiteConfig;
        }

        /** No engine library is loaded in this build, so the loader answers ready at once. */
        public boolean isReady() {
            return true;
        }

        public JsExecutorConfig getV8JitLibrary() {
            return v8JitConfig;
        }

        public JsExecutorConfig getV8LiteLibrary() {
            return v8LiteConfig;
        }
    }

    /** KRN's JS instances and its developer settings. */
    public static final class Companion {
        private final Settings settings = new Settings();
        private final krnapi.ShareRuntime shareRuntime = new krnapi.ShareRuntime();

        public krnapi.ShareRuntime getShareRuntime() {
            return shareRuntime;
        }

        public KrnInstanceManager getInstanceManager() {
            return KrnEnv.INSTANCE.getInstanceManager();
        }

        public Settings getSettings() {
            return settings;
        }

        public Companion getInstance() {
            return this;
        }

        /** The upgraded V8 engine comes as a plugin that this host does not carry, so upgrades stay off. */
        public boolean isV8UpgradeDisabled() {
            return true;
        }
    }

    /** The developer switches of KRN: JS profiling and debugging, both off until set. */
    public static final class Settings {
        private final Option profile = new Option();
        private final Option debug = new Option();

        public Option profileOption() {
            return profile;
        }

        public Option debugOption() {
            return debug;
        }
    }

    public static final class Option {
        private volatile boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
