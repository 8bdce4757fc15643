package com.kwai.framework.cache;

import android.os.SystemClock;
import android.util.Log;

import app.cache.report.CacheStatsConsumer;
import app.cache.report.ResultReportConsumer;
import app.cache.report.StorageCleanInfoTask;

import env.AppEnvironment;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import storagemodel.StorageCleanInfo;
import storagemodel.StorageConfig;
import storagemodel.StoragePathHandler;

import util.files.FileCacheSizer;

/**
 * The app's storage manager: the features whose caches it can measure and clear register a clean
 * handler under their name; a handler reports back when an asynchronous clean has finished.
 */
public final class AppStorageManager {
    public static final AppStorageManager INSTANCE = new AppStorageManager();

    private static final String TAG = "[AppStorageManager]";
    private static final Map<String, StorageCleanHandler> HANDLERS = new LinkedHashMap<>();
    private static final Map<String, Long> CLEANED_AT = new LinkedHashMap<>();

    /** The paths of each storage key, taken from the cache handlers as they register. */
    public static final StorageConfig storageConfig = new StorageConfig();

    private AppStorageManager() {
    }

    /** Measures and clears one feature's cache. cleanCache answers whether the clean was started. */
    public interface StorageCleanHandler extends StorageItem {
        @Override
        String getName();

        String getFtName();

        long getCacheSizeBytes();

        boolean cleanCache();

        String getCacheKey();
    }

    /** Something the storage manager measures and clears, by its name. */
    public interface StorageItem {
        String getName();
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
        if (!DiskClearRecorder.BIZ_LIST.contains(handler)) {
            DiskClearRecorder.BIZ_LIST.add(handler);
        }
        StoragePathHandler paths = new StoragePathHandler();
        addPaths(paths.corePaths, handler.getCorePaths(false));
        addPaths(paths.cleanablePaths, handler.getCleanablePaths(false));
        addPaths(paths.whitePaths, handler.getWhitePaths(false));
        storageConfig.handlerPathMapping.put(handler.name(), paths);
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
                StorageCleanInfo cleanInfo = new StorageCleanInfo();
                cleanInfo.storageKey = handler.name();
                cleanInfo.cleanableInfo.beforeCleanablePathSizeByte = handler.getCleanableSizeBytes(false);
                cleanInfo.startCleanTimeMs = SystemClock.elapsedRealtime();
                boolean started = handler.clean(false, true);
                if (started) {
                    onStorageCleaned(handler.name());
                    new StorageCleanInfoTask(cleanInfo, handler.name()).run();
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

    /**
     * Asks every registered handler to clear its cache and reports the app, free disk and per-biz
     * sizes before and after; answers how many started.
     */
    public static int cleanAll() {
        DiskClearRecorder recorder = new DiskClearRecorder();
        long startMs = System.currentTimeMillis();
        try {
            new CacheStatsConsumer(recorder).accept(getAppSize());
        } catch (Exception e) {
            Log.e(TAG, "size before clean", e);
        }
        int started = 0;
        for (StorageCleanHandler handler : getCleanHandlers()) {
            if (handler.cleanCache()) {
                started++;
            }
        }
        try {
            new ResultReportConsumer(recorder, System.currentTimeMillis() - startMs, "STORAGE_CLEAN_RESULT")
                    .accept(getAppSize());
        } catch (Exception e) {
            Log.e(TAG, "size after clean", e);
        }
        return started;
    }

    /** The bytes under the app's data folder. */
    public static long getAppSize() {
        return FileCacheSizer.treeSize(new File(AppEnvironment.appContext.getApplicationInfo().dataDir));
    }

    /** A storage path: absolute as given, else under the app's data folder. */
    public static String resolvePath(String path) {
        File file = new File(path);
        return file.isAbsolute() ? path
                : new File(AppEnvironment.appContext.getApplicationInfo().dataDir, path).getAbsolutePath();
    }

    private static void addPaths(List<String> target, List paths) {
        if (paths != null) {
            for (Object path : paths) {
                target.add(String.valueOf(path));
            }
        }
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
