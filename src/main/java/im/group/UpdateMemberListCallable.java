/*
 * Sends one Group.UpdateMemberList request under the manager's app id and returns the raw
 * ImResult. updateType goes in the request's int field, and the user ids, converted by
 * GroupRequests.ids, go in userIds. UpdateMemberListConsumer, which replaces the stored members,
 * takes the same list but not updateType.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Sends a group's new member list (Group.UpdateMemberList).
 */
public final class UpdateMemberListCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final int updateType;
    public final List<String> userList;

    public UpdateMemberListCallable(GroupManager manager, String groupId, int updateType, List<String> userList) {
        this.manager = manager;
        this.groupId = groupId;
        this.updateType = updateType;
        this.userList = userList;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        request.number = updateType;
        request.userIds = GroupRequests.ids(userList);
        return GroupRequests.send(manager.appId, "Group.UpdateMemberList", request);
    }
}
