/*
 * Reports a sync success through the app's ImSyncManager. It builds the sync params under the key
 * from buildKey(true, ".Sync"), adds the fullSync flag and the start time the duration is measured
 * from, and then reports success with 1f.
 */
package im.group;

import im.sync.task.ImSyncManager;

import java.util.Map;

/**
 * Reports a finished group sync (IMSDK Group.Sync) with its duration and whether it was a full
 * sync.
 */
public final class SyncCompleteAction implements io.reactivex.functions.Action {
    public final GroupManager manager;
    public final boolean fullSync;
    public final long startTime;

    public SyncCompleteAction(GroupManager manager, boolean fullSync, long startTime) {
        this.manager = manager;
        this.fullSync = fullSync;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        ImSyncManager syncManager = ImSyncManager.getInstance(manager.appId);
        Map<String, Object> params = syncManager.createSyncParams(ImSyncManager.buildKey(true, ".Sync"));
        params.put("fullSync", fullSync);
        syncManager.putStartTime(params, startTime);
        syncManager.reportSyncSuccess(params, 1f);
    }
}
