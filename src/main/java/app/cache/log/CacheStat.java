/*
 * Mutable record of one cache clean: byte sizes, free disk in MB, duration, callback and cleaned
 * paths.
 */
package app.cache.log;

import cleanup.CleanTask;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CacheStat {

    public long totalSizeBytes;
    public long usedSizeBytes;
    public int freeDiskMb;
    public CleanTask.Callback cleanCallback;

    public int cleanDurationMs;

    // always empty on default.
    public List<String> cleanedPaths;

    public CacheStat() {
        if (PatchProxy.applyVoid(this, CacheStat.class, "1")) {
            return;
        }
        // The list is created only after the patch check, so a patched constructor leaves it null.
        this.cleanedPaths = new ArrayList();
    }
}
