package com.kwai.framework.cache;

import android.content.Context;

import com.google.gson.Gson;

import env.AppEnvironment;

/**
 * The JSON cache (IOC singleton 1596841652): values kept as JSON by key in the preferences file
 * "json_cache", read back as the asked class; null for a key with no value.
 */
public class CacheHost implements JsonCacheManager, FrameworkCache, CacheService, CacheCleanService {
    private static final Gson GSON = new Gson();

    /** Never busy: every read is answered at once, and nothing is written in the background. */
    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public <T> T get(String key, Class<T> type) {
        String json = AppEnvironment.appContext.getSharedPreferences("json_cache", Context.MODE_PRIVATE).getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    /** Off while the disk cache service (cache.service.CacheService) is turned off. */
    @Override
    public boolean isDisabled() {
        return cache.service.CacheService.disabled.get();
    }

    /** A clean keeps the core data when the cached setting "partialClean" is true. */
    @Override
    public boolean isPartialClean() {
        return Boolean.TRUE.equals(get("partialClean", Boolean.class));
    }
}
