/*
 * Runnable that writes and clears the cached switch log entries; log() hands it to TaskRunner when
 * the cache is not empty.
 */
package app.switchlog2;

import com.kwai.robust.PatchProxy;

public final class FlushCacheTask implements Runnable {
    public static final FlushCacheTask INSTANCE = new FlushCacheTask();

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, FlushCacheTask.class, "1")) {
            return;
        }
        SwitchStreamLogImpl.INSTANCE.flushCache();
    }

}
