/*
 * Builds one Group.MemberNotify request for a single member and sends it synchronously through
 * GroupRequests.send under the repository's business type.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Sets a member's notify and top flags in a group (Group.MemberNotify).
 */
public final class MemberNotifyCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final KwaiGroupObservables repository;
    public final String groupId;
    public final String userId;
    public final boolean isNotify;
    public final boolean setTop;

    public MemberNotifyCallable(KwaiGroupObservables repository, String groupId, String userId, boolean isNotify, boolean setTop) {
        this.repository = repository;
        this.groupId = groupId;
        this.userId = userId;
        this.isNotify = isNotify;
        this.setTop = setTop;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        // The member's id is the only entry of userIds.
        request.userIds = new String[] {userId};
        // isNotify goes in flag and setTop in secondFlag, so both settings are sent together in
        // every request and neither can be changed alone.
        request.flag = isNotify;
        request.secondFlag = setTop;
        return GroupRequests.send(repository.biz, "Group.MemberNotify", request);
    }
}
