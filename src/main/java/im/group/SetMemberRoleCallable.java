/*
 * Sends one Group.SetMemberRole request under the repository's biz rather than a manager's app id,
 * and returns the raw ImResult. The memberId value travels in the request's int field, and nothing
 * is written locally.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Sets a group's member role value (Group.SetMemberRole).
 */
public final class SetMemberRoleCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final KwaiGroupObservables repository;
    public final String groupId;
    public final int memberId;

    public SetMemberRoleCallable(KwaiGroupObservables repository, String groupId, int memberId) {
        this.repository = repository;
        this.groupId = groupId;
        this.memberId = memberId;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        request.number = memberId;
        return GroupRequests.send(repository.biz, "Group.SetMemberRole", request);
    }
}
