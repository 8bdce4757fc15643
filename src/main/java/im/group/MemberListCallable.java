/*
 * Builds a Group.GetMembers request that names only the group and sends it synchronously under the
 * repository's business type. The answer is parsed as ImGroup.GroupMemberListResponse, and a send
 * failure comes back as an error result.
 */
package im.group;

import proto.ImGroup;
import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Asks for the members of a group (Group.GetMembers).
 */
public final class MemberListCallable implements Callable<ImResult<ImGroup.GroupMemberListResponse>> {
    public final KwaiGroupObservables repository;
    public final String groupId;

    public MemberListCallable(KwaiGroupObservables repository, String groupId) {
        this.repository = repository;
        this.groupId = groupId;
    }

    @Override
    public ImResult<ImGroup.GroupMemberListResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        return GroupRequests.send(repository.biz, "Group.GetMembers", request, ImGroup.GroupMemberListResponse.class);
    }
}
