/*
 * Runnable carrying one file deletion for a cache path. When CacheService.isEnabled() is true, it
 * only appends a DELETE OperatedFile to that path's pendingOps list, creating the list on first
 * use. Otherwise it passes the deletion straight to DDCCacheManager.onFileDeleted.
 */
package cache.service;

import diskcache.control.DDCCacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileTask implements Runnable {
    public final String path;
    public final String key;
    public final boolean isMinCache;

    public DeleteFileTask(String path, String key, boolean isMinCache) {
        this.path = path;
        this.key = key;
        this.isMinCache = isMinCache;
    }

    @Override
    public final void run() {
        String path = this.path;
        String key = this.key;
        boolean isMinCache = this.isMinCache;
        Intrinsics.checkNotNullParameter(path, "$path");
        Intrinsics.checkNotNullParameter(key, "$key");
        if (CacheService.instance.isEnabled()) {
            Map<String, List<OperatedFile>> pending = CacheService.pendingOps;
            List<OperatedFile> files = pending.get(path);
            // The first operation for a path creates and registers its list, so later tasks append
            // to the same one.
            if (files == null) {
                files = new ArrayList<>();
                pending.put(path, files);
            }
            files.add(new OperatedFile(key, "DELETE", isMinCache));
            return;
        }
        DDCCacheManager.instance.onFileDeleted(path, key, isMinCache);
    }
}
