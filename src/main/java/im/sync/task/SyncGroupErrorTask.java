/*
 * Reports a failed group sync: on subscription it builds sync parameters for the key from
 * buildKey(true, ".Sync"), adds the stored group count and the auto-fetch flag, converts the
 * throwable into a KwaiIMException and records its code and message before reportSyncFailure.
 */
package im.sync.task;

import com.kwai.imsdk.callback.KwaiIMException;

import io.reactivex.ObservableEmitter;

import storage.GroupCounter;

import java.util.Map;

public final class SyncGroupErrorTask implements io.reactivex.ObservableOnSubscribe {
    public final ImSyncManager manager;
    public final boolean autoFetch;
    public final Throwable throwable;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Map<String, Object> map = manager.createSyncParams(ImSyncManager.buildKey(true, ".Sync"));
        map.put("totalGroupCount", GroupCounter.getInstance(manager.context).getCount());
        // Stored as a Boolean here, whereas SyncGroupStartTask stores the same flag as 1 or 0.
        map.put("isAutoFetch", autoFetch);
        KwaiIMException ime = manager.toKwaiIMException(throwable);
        manager.putError(map, ime.getErrorCode(), ime.getErrorMessage());
        manager.reportSyncFailure(map, 0.0001F);
    }

    public SyncGroupErrorTask(ImSyncManager manager, boolean autoFetch, Throwable throwable) {
        this.manager = manager;
        this.autoFetch = autoFetch;
        this.throwable = throwable;
    }
}
