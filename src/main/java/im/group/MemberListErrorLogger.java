/*
 * Handles the error of a member list request. ImSyncManager turns the throwable into a
 * KwaiIMException, whose code and message go into the event's params beside the group id before
 * the event is reported.
 */
package im.group;

import im.sync.task.ImSyncManager;

import java.util.Map;

/**
 * Reports a failed member list request of a group (IMSDK.Group.GetMembers.Error) with its error.
 */
public final class MemberListErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    public final GroupManager manager;
    public final String groupId;

    public MemberListErrorLogger(GroupManager manager, String groupId) {
        this.manager = manager;
        this.groupId = groupId;
    }

    @Override
    public void accept(Throwable throwable) {
        ImSyncManager syncManager = ImSyncManager.getInstance(manager.appId);
        Map<String, Object> params = syncManager.createEventParams("IMSDK.Group.GetMembers.Error");
        params.put("groupId", groupId);
        com.kwai.imsdk.callback.KwaiIMException error = syncManager.toKwaiIMException(throwable);
        syncManager.putError(params, error.getErrorCode(), error.getErrorMessage());
        syncManager.reportEvent(params);
    }
}
