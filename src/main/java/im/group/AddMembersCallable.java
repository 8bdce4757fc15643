/*
 * When called, builds a Group.AddMembers request for groupId with the given user ids and the
 * reason flag, then sends it under the manager's appId and returns the send's ImResult.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Adds users to a group (Group.AddMembers).
 */
public final class AddMembersCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final List<String> userIds;
    public final boolean reason;

    public AddMembersCallable(GroupManager manager, String groupId, List<String> userIds, boolean reason) {
        this.manager = manager;
        this.groupId = groupId;
        this.userIds = userIds;
        this.reason = reason;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        // GroupRequests.ids turns the list into the request's String array form.
        request.userIds = GroupRequests.ids(userIds);
        // The boolean named reason travels in the request's flag field, as given.
        request.flag = reason;
        return GroupRequests.send(manager.appId, "Group.AddMembers", request);
    }
}
