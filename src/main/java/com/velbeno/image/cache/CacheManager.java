package com.velbeno.image.cache;

import app.imagecache.CacheItemInfo;
import app.imagecache.PutEntryTask;
import app.imagecache.RemoveEntryTask;

import com.facebook.cache.common.CacheKey;
import com.google.common.base.Converter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Cold-start image-cache bookkeeping: the item info (priority, timestamp) of each cached key, kept
 * in the form the converter gives it. Stores and removals run off the main thread.
 */
public class CacheManager {
    public final Map<String, Object> entries = new ConcurrentHashMap<>();
    public final Converter<CacheItemInfo, ?> converter;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public CacheManager(Converter<CacheItemInfo, ?> converter) {
        this.converter = converter;
    }

    public void put(CacheKey key, CacheItemInfo info) {
        executor.execute(new PutEntryTask(this, key, info));
    }

    public void remove(String key) {
        executor.execute(new RemoveEntryTask(this, key));
    }
}
