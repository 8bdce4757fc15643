/*
 * Sends one Group.TransferOwner request under the repository's biz and returns the raw ImResult.
 * The new owner is sent as a one-element userIds array. TransferOwnerMapper holds the matching
 * write of the owner id to the stored row.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Makes another member the group's owner (Group.TransferOwner).
 */
public final class TransferOwnerCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final KwaiGroupObservables repository;
    public final String groupId;
    public final String newOwnerId;

    public TransferOwnerCallable(KwaiGroupObservables repository, String groupId, String newOwnerId) {
        this.repository = repository;
        this.groupId = groupId;
        this.newOwnerId = newOwnerId;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        request.userIds = new String[] {newOwnerId};
        return GroupRequests.send(repository.biz, "Group.TransferOwner", request);
    }
}
