package com.velbeno.gifshow.webview.yoda.utils;

import android.content.ComponentCallbacks2;

import com.kwai.performance.overhead.memory.monitor.pressure.MemoryPressureListener;

import yoda.cache.CacheManager;

/**
 * When memory runs low the web container drops the responses it keeps in memory; pages fetch
 * them again.
 */
public final class YodaMemoryPressureListener implements MemoryPressureListener {
    public static final YodaMemoryPressureListener INSTANCE = new YodaMemoryPressureListener();

    @Override
    public void onMemoryPressure(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            CacheManager.INSTANCE.clearMemoryCache();
        }
    }
}
