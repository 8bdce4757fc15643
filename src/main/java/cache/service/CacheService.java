/*
 * Routes cache-file reads and writes for monitored disk-cache paths onto one background thread.
 * readAsync and writeAsync wrap their arguments in a ReadFileTask or WriteFileTask and hand it to
 * the shared executor, so tasks run one at a time in submission order. Each task checks isEnabled.
 * While it is true, the task only appends the operation to pendingOps under its path. Otherwise
 * the task updates the LRU metadata and statistics directly. isCacheable and hasEntry are
 * synchronous queries against DiskCacheManager's config and DDCCacheManager.
 */
package cache.service;

import app.cache.BaseCache;
import app.cache.CacheEntryList;
import app.diskcache.DiskCacheManager;
import app.monitor.MonitorSwitch;
import app.path.PathUtils;
import diskcache.control.DDCCacheManager;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class CacheService {
    /**
     * The single shared instance, created in the static initializer; every method is reached
     * through it.
     */
    @NotNull
    public static final CacheService instance;
    @NotNull
    public static final ScheduledThreadPoolExecutor executor;
    @NotNull
    public static final AtomicBoolean disabled;
    @NotNull
    public static final Map<String, List<OperatedFile>> pendingOps;
    @NotNull
    public static final Set<BaseCache> observers;
    @NotNull
    public static final List<CacheEntryList> callbacks;
    @NotNull
    public static final String TAG = "DDCCacheService";

    static {
        CacheService cacheService = new CacheService();
        instance = cacheService;
        // One core thread from CacheThreadFactory, so tasks queued here never run at the same time
        // as each other.
        executor = new ScheduledThreadPoolExecutor(1, CacheThreadFactory.instance);
        // Second switch read by isEnabled; it starts false.
        disabled = new AtomicBoolean(false);
        // Per-path lists of operations recorded by the file tasks while isEnabled is true, with
        // paths kept in first-insertion order.
        pendingOps = new LinkedHashMap<>();
        observers = new LinkedHashSet();
        callbacks = new ArrayList<>();
    }

    public final boolean isEnabled() {
        // Both conditions must hold: the monitor switch is on and the local disabled flag is
        // clear.
        if (MonitorSwitch.isEnabled() && !disabled.get()) {
            return true;
        }
        return false;
    }

    public final boolean isCacheable(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        DiskCacheManager diskCacheManager = DiskCacheManager.INSTANCE;
        Objects.requireNonNull(diskCacheManager);
        Intrinsics.checkNotNullParameter(path, "path");
        // The path must match an entry of the configured path set exactly; no separator trimming
        // is applied here, unlike in hasEntry.
        if (!diskCacheManager.getConfig().enable || !diskCacheManager.getPathSet().contains(path)) {
            return false;
        }
        return true;
    }

    /**
     * Strips every trailing File.separator by recursion, one character per call; on a '/' system
     * "/data/cache//" becomes "/data/cache/" and then "/data/cache".
     */
    public final String trimTrailingSeparator(String path) {
        String separator = File.separator;
        Intrinsics.checkNotNullExpressionValue(separator, "separator");
        if (!StringsKt.endsWith(path, separator, false)) {
            return path;
        }
        String substring = path.substring(0, path.length() - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return trimTrailingSeparator(substring);
    }

    public final boolean hasEntry(@NotNull String path, @NotNull String key) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(key, "key");
        // The path loses its trailing separators and the key goes through PathUtils.trimSlashes,
        // so callers may pass the directory with or without a trailing separator.
        return DDCCacheManager.instance.isKeyAccessed(trimTrailingSeparator(path), PathUtils.INSTANCE.trimSlashes(key));
    }

    public final void readAsync(@NotNull String path, @NotNull String key, boolean isMinCache) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns at once; the read is recorded later on the executor thread.
        executor.execute(new ReadFileTask(path, key, isMinCache));
    }

    public final void writeAsync(@NotNull String path, @NotNull String key, boolean isMinCache, boolean noStats) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(key, "key");
        executor.execute(new WriteFileTask(path, key, isMinCache, noStats));
    }
}
