package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Asks for one page of the requests to join a group (Group.GetApplies): the answer's members are the users who ask.
 */
public final class GroupAppliesCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final int pageNum;

    public GroupAppliesCallable(GroupManager manager, String groupId, int pageNum) {
        this.manager = manager;
        this.groupId = groupId;
        this.pageNum = pageNum;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        request.number = pageNum;
        return GroupRequests.send(manager.appId, "Group.GetApplies", request);
    }
}
