package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Asks the IM server for the ids of the user's groups (Group.GetList).
 */
public final class GroupListCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;

    public GroupListCallable(GroupManager manager) {
        this.manager = manager;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(null);
        return GroupRequests.send(manager.appId, "Group.GetList", request);
    }
}
