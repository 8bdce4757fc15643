/*
 * Turns the Throwable that ended a group sync into a failure report through the app's
 * ImSyncManager. It builds params under the same key as SyncCompleteAction, adds fullSync,
 * converts the throwable to an IM exception through the sync manager, and records that exception's
 * code and message before reporting failure with 1f.
 */
package im.group;

import im.sync.task.ImSyncManager;

import java.util.Map;

/**
 * Reports a failed group sync (IMSDK Group.Sync) with its error and whether it was a full sync.
 */
public final class SyncErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    public final GroupManager manager;
    public final boolean fullSync;

    public SyncErrorLogger(GroupManager manager, boolean fullSync) {
        this.manager = manager;
        this.fullSync = fullSync;
    }

    @Override
    public void accept(Throwable throwable) {
        ImSyncManager syncManager = ImSyncManager.getInstance(manager.appId);
        Map<String, Object> params = syncManager.createSyncParams(ImSyncManager.buildKey(true, ".Sync"));
        params.put("fullSync", fullSync);
        com.kwai.imsdk.callback.KwaiIMException error = syncManager.toKwaiIMException(throwable);
        syncManager.putError(params, error.getErrorCode(), error.getErrorMessage());
        syncManager.reportSyncFailure(params, 1f);
    }
}
