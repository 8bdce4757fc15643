/*
 * When called, builds a Group.AddAdmins request for groupId, fills its user ids from memIds and
 * sends it under the manager's appId, returning the send's ImResult.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Makes members admins of a group (Group.AddAdmins).
 */
public final class AddAdminsCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final List<String> memIds;

    public AddAdminsCallable(GroupManager manager, String groupId, List<String> memIds) {
        this.manager = manager;
        this.groupId = groupId;
        this.memIds = memIds;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        // GroupRequests.ids turns the list into the String array that the request's userIds field
        // holds.
        request.userIds = GroupRequests.ids(memIds);
        return GroupRequests.send(manager.appId, "Group.AddAdmins", request);
    }
}
