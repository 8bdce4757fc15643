/*
 * Sends one Group.SetNotify request under the manager's app id, carrying isNotify in the request's
 * boolean flag, and returns the raw ImResult. SetNotifyConsumer holds the matching write to the
 * stored row for a successful answer.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Turns a group's notifications on or off for the user (Group.SetNotify).
 */
public final class SetNotifyCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final boolean isNotify;

    public SetNotifyCallable(GroupManager manager, String groupId, boolean isNotify) {
        this.manager = manager;
        this.groupId = groupId;
        this.isNotify = isNotify;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        request.flag = isNotify;
        return GroupRequests.send(manager.appId, "Group.SetNotify", request);
    }
}
