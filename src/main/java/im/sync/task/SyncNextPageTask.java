/*
 * Completes a pending session sync: the JSON stored under key in the sync state is parsed and its
 * two flags go, with the current sync sequence, error and listener, to onSyncResponse, after which
 * key is removed from the manager's pending map.
 */
package im.sync.task;

import io.reactivex.ObservableEmitter;

import storage.ImDatabase;

import sessionsync.SessionSyncCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncNextPageTask implements io.reactivex.ObservableOnSubscribe {
    public final ImSyncManager manager;
    public final String key;
    public final Exception error;
    public final SessionSyncCallback listener;

    @Override
    public final void subscribe(ObservableEmitter emitter) throws JSONException {
        // Without an entry for key nothing is parsed, reported or removed.
        if(!ImSyncManager.getSyncState(manager.context).pendingSyncs.containsKey(key)) {
            return;
        }

        // The entry is looked up by the same key that was checked above.
        String syncResult = ImSyncManager.getSyncState(manager.context).pendingSyncs.get(key);
        JSONObject jsonObject = new JSONObject(syncResult);
        // For {"isNextPage":1,"isNewSync":0} this yields onSyncResponse(1, 0, 0, seq, error,
        // listener); a missing field makes getInt throw JSONException out of subscribe.
        int resId = jsonObject.getInt("isNextPage");
        int resSeq = jsonObject.getInt("isNewSync");

        manager.onSyncResponse(resId, 0, resSeq, ImDatabase.getInstance(manager.context).getSyncSeq(), error, listener);
        manager.pendingSyncs.remove(key);
    }

    public SyncNextPageTask(ImSyncManager manager, String key, Exception error, SessionSyncCallback listener) {
        this.manager = manager;
        this.key = key;
        this.error = error;
        this.listener = listener;
    }
}
