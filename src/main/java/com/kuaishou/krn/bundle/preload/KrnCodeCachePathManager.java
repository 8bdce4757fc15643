package com.kuaishou.krn.bundle.preload;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kds.config2.KdsConfig;

/**
 * Keeps the code-cache settings of the bundles that are preloaded for business use: fetched after
 * launch from the "krnBusinessPreloadCodeCacheConfig" switch (bundle id to its settings).
 */
public final class KrnCodeCachePathManager {
    private static final KrnCodeCachePathManager INSTANCE = new KrnCodeCachePathManager();

    private final Map<String, Object> businessPreloadConfig = new ConcurrentHashMap<>();

    /** The code-cache settings of one bundle: where its cache lives and its size limit. */
    public static final class CacheConfig {
        public final String metaDiskCachePath;
        public final long maxCacheSize;

        public CacheConfig(String metaDiskCachePath, long maxCacheSize) {
            this.metaDiskCachePath = metaDiskCachePath;
            this.maxCacheSize = maxCacheSize;
        }
    }

    /** Bundle id to the size limit of its code cache, written when a bundle's cache is set up. */
    public SharedPreferences getPreferences() {
        return app.rn.bridge.BundleManager.getAppContext().getSharedPreferences("krn_code_cache", Context.MODE_PRIVATE);
    }

    /** Null when no code cache is set up for the bundle. */
    public CacheConfig getCacheConfig(String bundleId) {
        SharedPreferences preferences = getPreferences();
        if (bundleId == null || !preferences.contains(bundleId)) {
            return null;
        }
        File dir = new File(app.rn.bridge.BundleManager.getAppContext().getCacheDir(), "krn_code_cache/" + bundleId);
        return new CacheConfig(dir.getAbsolutePath(), preferences.getLong(bundleId, 0L));
    }

    public static KrnCodeCachePathManager getInstance() {
        return INSTANCE;
    }

    public static void fetchBusinessPreloadConfig() {
        Map<String, Object> config = KdsConfig.getConfig("krnBusinessPreloadCodeCacheConfig", Map.class, Collections.emptyMap());
        INSTANCE.businessPreloadConfig.clear();
        if (config != null) {
            INSTANCE.businessPreloadConfig.putAll(config);
        }
    }
}
