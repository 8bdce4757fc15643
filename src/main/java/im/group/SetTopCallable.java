/*
 * Sends one Group.SetTop request under the manager's app id, carrying isTop in the request's
 * boolean flag, and returns the raw ImResult. SetTopConsumer holds the matching write to the
 * stored row for a successful answer.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Pins or unpins a group for the user (Group.SetTop).
 */
public final class SetTopCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final boolean isTop;

    public SetTopCallable(GroupManager manager, String groupId, boolean isTop) {
        this.manager = manager;
        this.groupId = groupId;
        this.isTop = isTop;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        request.flag = isTop;
        return GroupRequests.send(manager.appId, "Group.SetTop", request);
    }
}
