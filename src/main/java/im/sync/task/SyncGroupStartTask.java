/*
 * Reports a successful group sync on subscription: sync parameters for the ".Sync" key get the
 * auto-fetch flag, the time since startTime via appendDuration and the stored group count, then go
 * to reportSyncSuccess.
 */
package im.sync.task;

import io.reactivex.ObservableEmitter;

import storage.GroupCounter;

import java.util.Map;

public final class SyncGroupStartTask implements io.reactivex.ObservableOnSubscribe {
    public final ImSyncManager manager;
    public final boolean autoFetch;
    public final long startTime;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Map<String, Object> map = manager.createSyncParams(ImSyncManager.buildKey(true, ".Sync"));
        // Encoded as a number: autoFetch true gives 1, false gives 0.
        map.put("isAutoFetch", autoFetch ? 1 : 0);
        manager.appendDuration(map, startTime);
        map.put("totalGroupCount", GroupCounter.getInstance(manager.context).getCount());
        manager.reportSyncSuccess(map, 0.0001F);
    }

    public SyncGroupStartTask(ImSyncManager manager, boolean autoFetch, long startTime) {
        this.manager = manager;
        this.autoFetch = autoFetch;
        this.startTime = startTime;
    }
}
