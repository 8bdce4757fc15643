/*
 * Builds one Group.Invite request and sends it synchronously through GroupRequests.send under the
 * manager's app id.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Invites users into a group (Group.Invite); the answer's count is how many were invited.
 */
public final class InviteMembersCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final List<String> userIds;
    public final String reason;
    public final boolean safeCheck;

    public InviteMembersCallable(GroupManager manager, String groupId, List<String> userIds, String reason, boolean safeCheck) {
        this.manager = manager;
        this.groupId = groupId;
        this.userIds = userIds;
        this.reason = reason;
        this.safeCheck = safeCheck;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        // Null arguments are sent as empty values: a null user list becomes an empty userIds array
        // and a null reason an empty text. safeCheck travels in the flag field.
        request.userIds = GroupRequests.ids(userIds);
        request.text = reason != null ? reason : "";
        request.flag = safeCheck;
        return GroupRequests.send(manager.appId, "Group.Invite", request);
    }
}
