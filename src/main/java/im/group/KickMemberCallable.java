/*
 * Builds one Group.Kick request and sends it synchronously through GroupRequests.send under the
 * manager's app id, blocking until the answer arrives or the 10 s limit passes.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Removes one member from a group (Group.Kick).
 */
public final class KickMemberCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final String memberId;

    public KickMemberCallable(GroupManager manager, String groupId, String memberId) {
        this.manager = manager;
        this.groupId = groupId;
        this.memberId = memberId;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        // Only one member goes in each request: its id is the single entry of userIds.
        request.userIds = new String[] {memberId};
        return GroupRequests.send(manager.appId, "Group.Kick", request);
    }
}
