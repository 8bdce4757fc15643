/*
 * Runs with no input once a member list request finishes. It takes the ImSyncManager of the
 * manager's app id, builds the event's params, adds the group id and the start time, then reports
 * them.
 */
package im.group;

import im.sync.task.ImSyncManager;

import java.util.Map;

/**
 * Reports a finished member list request of a group (IMSDK.Group.GetMembers) with its duration.
 */
public final class MemberListCompleteAction implements io.reactivex.functions.Action {
    public final GroupManager manager;
    public final String groupId;
    public final long startTime;

    public MemberListCompleteAction(GroupManager manager, String groupId, long startTime) {
        this.manager = manager;
        this.groupId = groupId;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        ImSyncManager syncManager = ImSyncManager.getInstance(manager.appId);
        Map<String, Object> params = syncManager.createEventParams("IMSDK.Group.GetMembers");
        params.put("groupId", groupId);
        syncManager.putStartTime(params, startTime);
        syncManager.reportEvent(params);
    }
}
