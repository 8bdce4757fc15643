package com.kwai.framework.cache;

import android.util.Log;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's storage manager: the features whose caches it can measure and clear register a clean
 * handler under their name; a handler reports back when an asynchronous clean has finished.
 */
public final class AppStorageManager {
    public static final AppStorageManager INSTANCE = new AppStorageManager();

    private static final String TAG = "[AppStorageManager]";
    private static final Map<String, StorageCleanHandler> HANDLERS = new LinkedHashMap<>();
    private static final Map<String, Long> CLEANED_AT = new LinkedHashMap<>();

    private AppStorageManager() {
    }

    /** Measures and clears one feature's cache. cleanCache answers whether the clean was started. */
    public interface StorageCleanHandler {
        String getName();

        String getFtName();

        long getCacheSizeBytes();

        boolean cleanCache();

        String getCacheKey();
    }

    /** The names the clean handlers register under. */
    public enum StorageCleanHandlerNames {
        IMAGE_CACHE("image_cache");

        public final String value;

        StorageCleanHandlerNames(String value) {
            this.value = value;
        }
    }

    /** The feature teams a cache's size is reported for. */
    public enum StorageFTNames {
        IMAGE("image"),
        UNKNOWN("unknown");

        public final String value;

        StorageFTNames(String value) {
            this.value = value;
        }
    }

    public static synchronized void registerCleanHandler(StorageCleanHandler handler) {
        HANDLERS.put(handler.getName(), handler);
    }

    /**
     * A cache handler of the other form (CacheManager.CacheHandler) registers under its name: its
     * size is its total cache size, and a clean is a full clean, finished when it returns.
     */
    public static void registerCleanHandler(CacheManager.CacheHandler handler) {
        registerCleanHandler(new StorageCleanHandler() {
            @Override
            public String getName() {
                return handler.name();
            }

            @Override
            public String getFtName() {
                return StorageFTNames.UNKNOWN.value;
            }

            @Override
            public long getCacheSizeBytes() {
                return handler.getTotalCacheSize();
            }

            @Override
            public boolean cleanCache() {
                boolean started = handler.clean(false, true);
                if (started) {
                    onStorageCleaned(handler.name());
                }
                return started;
            }

            @Override
            public String getCacheKey() {
                return handler.name();
            }
        });
    }

    public static synchronized Collection<StorageCleanHandler> getCleanHandlers() {
        return new java.util.ArrayList<>(HANDLERS.values());
    }

    /** Asks every registered handler to clear its cache; answers how many started. */
    public static int cleanAll() {
        int started = 0;
        for (StorageCleanHandler handler : getCleanHandlers()) {
            if (handler.cleanCache()) {
                started++;
            }
        }
        return started;
    }

    /** A handler's clean has finished. */
    public static synchronized void onStorageCleaned(String handlerName) {
        CLEANED_AT.put(handlerName, System.currentTimeMillis());
        Log.i(TAG, "storage cleaned: " + handlerName);
    }

    /** When the handler's last clean finished (ms), or null when it has not finished one. */
    public static synchronized Long getLastCleanTime(String handlerName) {
        return CLEANED_AT.get(handlerName);
    }
}
