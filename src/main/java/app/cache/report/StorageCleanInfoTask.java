/*
 * Runnable that completes the record of a manual storage clean for one storage key. It stamps the
 * end time and cost, measures the key's core and cleanable sizes on disk, derives the bytes
 * cleaned from the cleanable size recorded before the clean, and reports the record as JSON. Sizes
 * come from the key's path handler in AppStorageManager's storage config, and a key without a
 * handler gives -1 for both. For cleanable directories, the size of white-listed direct children
 * is moved from cleanable to core.
 */
package app.cache.report;

import android.os.SystemClock;

import com.google.gson.Gson;
import com.kwai.framework.cache.AppStorageManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import app.feed.log.AnalyticsReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import storagemodel.StorageCleanInfo;
import storagemodel.StoragePathHandler;

import kotlin.Pair;

import util.files.FileCacheSizer;

public final class StorageCleanInfoTask implements Runnable {
    public final StorageCleanInfo cleanInfo;
    public final String storageKey;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, StorageCleanInfoTask.class, "1")) {
            return;
        }
        // The end time uses elapsedRealtime, so startCleanTimeMs must come from the same clock. A
        // start of 10,000 and an end of 12,500 give a cost of 2,500 ms.
        this.cleanInfo.endCleanTimeMs = SystemClock.elapsedRealtime();
        StorageCleanInfo info = this.cleanInfo;
        info.cleanCostTimeMs = info.endCleanTimeMs - info.startCleanTimeMs;
        // A separate timer measures only the size calculation below.
        long calculateStartMs = SystemClock.elapsedRealtime();
        AppStorageManager manager = AppStorageManager.INSTANCE;
        String key = this.storageKey;
        Objects.requireNonNull(manager);
        // A patch may return the core and cleanable pair directly, skipping the disk walk.
        Object patchResult = PatchProxy.applyOneRefs(key, manager, AppStorageManager.class, "22");
        Pair pathSizes;
        if (patchResult != PatchProxyResult.class) {
            pathSizes = (Pair) patchResult;
        } else if (!AppStorageManager.storageConfig.handlerPathMapping.containsKey(key)) {
            // With this -1 pair, the total below becomes -2 and cleanedSizeByte becomes the before
            // size plus 1.
            Long unknownCoreSize = -1L;
            Long unknownCleanableSize = -1L;
            pathSizes = new Pair<>(unknownCoreSize, unknownCleanableSize);
        } else {
            StoragePathHandler handler = AppStorageManager.storageConfig.handlerPathMapping.get(key);
            Intrinsics.checkNotNull(handler);
            Iterable corePaths = handler.corePaths;
            Intrinsics.checkNotNullExpressionValue(corePaths, "corePaths");
            long coreSize = 0L;
            for (String path : (Iterable<String>) corePaths) {
                Intrinsics.checkNotNull(path);
                File file = new File(AppStorageManager.resolvePath(path));
                // A missing core path adds 0; an existing one adds its full tree size.
                coreSize += !file.exists() ? 0L : FileCacheSizer.treeSize(file);
            }
            Iterable cleanablePaths = handler.cleanablePaths;
            Intrinsics.checkNotNullExpressionValue(cleanablePaths, "cleanablePaths");
            long cleanableSize = 0L;
            for (String path : (Iterable<String>) cleanablePaths) {
                Intrinsics.checkNotNull(path);
                File file = new File(AppStorageManager.resolvePath(path));
                if (!file.exists()) {
                    continue;
                }
                // A plain file, or any path when the handler has no white paths, counts fully as
                // cleanable.
                if (file.isFile() || handler.whitePaths.size() == 0) {
                    cleanableSize += FileCacheSizer.treeSize(file);
                    continue;
                }
                // white-listed children of a cleanable directory count as core data
                ArrayList whitePathList = new ArrayList<>();
                Iterable whitePaths = handler.whitePaths;
                Intrinsics.checkNotNullExpressionValue(whitePaths, "whitePaths");
                for (String whitePath : (Iterable<String>) whitePaths) {
                    Intrinsics.checkNotNull(whitePath);
                    // White paths are resolved before comparison, because they are matched below
                    // against children's absolute paths.
                    whitePathList.add(AppStorageManager.resolvePath(whitePath));
                }
                long totalSize = FileCacheSizer.treeSize(file);
                // A patch may supply the white-listed size instead of the scan below.
                Object whitePatchResult = PatchProxy.applyTwoRefs(file, whitePathList, null, AppStorageManager.class, "23");
                long whiteSize;
                if (whitePatchResult != PatchProxyResult.class) {
                    whiteSize = ((Number) whitePatchResult).longValue();
                } else {
                    Intrinsics.checkNotNullParameter(file, "sourceFile");
                    Intrinsics.checkNotNullParameter(whitePathList, "whitePathList");
                    whiteSize = 0L;
                    // Only direct children are checked, not deeper descendants. listFiles returns
                    // null for a non-directory or on an I/O error, which leaves whiteSize at 0.
                    File[] children = file.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            // Matching is exact string equality between the child's absolute path
                            // and a resolved white path.
                            if (whitePathList.contains(child.getAbsolutePath())) {
                                whiteSize += FileCacheSizer.treeSize(child);
                            }
                        }
                    }
                }
                // A 100-byte directory whose white child holds 30 bytes adds 30 to core and 70 to
                // cleanable.
                coreSize += whiteSize;
                cleanableSize += totalSize - whiteSize;
            }
            Long coreSizeValue = coreSize;
            Long cleanableSizeValue = cleanableSize;
            pathSizes = new Pair<>(coreSizeValue, cleanableSizeValue);
        }
        // This cost covers only the size calculation, not the logging and reporting that follow.
        this.cleanInfo.afterPathCalculateCostTimeMs = SystemClock.elapsedRealtime() - calculateStartMs;
        this.cleanInfo.afterCorePathSizeByte = ((Number) pathSizes.getFirst()).longValue();
        this.cleanInfo.afterCleanablePathSizeByte = ((Number) pathSizes.getSecond()).longValue();
        this.cleanInfo.afterTotalPathSizeByte = ((Number) pathSizes.getFirst()).longValue() + ((Number) pathSizes.getSecond()).longValue();
        StorageCleanInfo cleaned = this.cleanInfo;
        // Cleaned bytes are the before cleanable size minus the after cleanable size: 800 before
        // and 300 after give 500. The result goes negative if the cleanable paths grew.
        cleaned.cleanedSizeByte = cleaned.cleanableInfo.beforeCleanablePathSizeByte - cleaned.afterCleanablePathSizeByte;
        // The record is turned into JSON twice, once for the log and once for the event, after all
        // fields above are set.
        KLogger.i("[AppStorageManager]", "upload clean info: " + (new Gson()).toJson(this.cleanInfo));
        AnalyticsReporter.reportEvent("storage_manual_cleaned", (new Gson()).toJson(this.cleanInfo), 19);
    }

    public StorageCleanInfoTask(StorageCleanInfo cleanInfo, String storageKey) {
        this.cleanInfo = cleanInfo;
        this.storageKey = storageKey;
    }
}
