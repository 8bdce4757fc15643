package com.kuaishou.krn.bundle.preload;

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

    /** The fetched settings of a bundle, or null. */
    public Object getBusinessPreloadConfig(String bundleId) {
        return bundleId == null ? null : businessPreloadConfig.get(bundleId);
    }
}
