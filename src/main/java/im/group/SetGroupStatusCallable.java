/*
 * Sends one Group.SetStatus request under the manager's app id, with the status in the request's
 * int field, and returns the raw ImResult. SetGroupStatusConsumer holds the matching write to the
 * stored row for a successful answer.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Sets a group's status (Group.SetStatus).
 */
public final class SetGroupStatusCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final int groupStatus;

    public SetGroupStatusCallable(GroupManager manager, String groupId, int groupStatus) {
        this.manager = manager;
        this.groupId = groupId;
        this.groupStatus = groupStatus;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        request.number = groupStatus;
        return GroupRequests.send(manager.appId, "Group.SetStatus", request);
    }
}
