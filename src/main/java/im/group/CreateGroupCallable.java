/*
 * When called, builds a Group.Create request for groupId and sends it under the repository's biz,
 * returning the send's ImResult; the owner is the request's only user id, and name, description
 * and avatar url fill its three text fields.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;
import types.GroupType;

import java.util.concurrent.Callable;

/**
 * Creates a group with its owner, name, description and avatar (Group.Create).
 */
public final class CreateGroupCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final KwaiGroupObservables repository;
    public final String groupId;
    public final String ownerId;
    public final String groupName;
    public final GroupType groupType;
    public final String description;
    public final String avatarUrl;

    public CreateGroupCallable(KwaiGroupObservables repository, String groupId, String ownerId, String groupName, GroupType groupType, String description, String avatarUrl) {
        this.repository = repository;
        this.groupId = groupId;
        this.ownerId = ownerId;
        this.groupName = groupName;
        this.groupType = groupType;
        this.description = description;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        // A one-element array: the owner is the only user id sent here.
        request.userIds = new String[] {ownerId};
        // Each of the three text fields gets the empty string in place of null, e.g. a group with
        // no description sends secondText as "" while its name still goes in text.
        request.text = groupName != null ? groupName : "";
        request.secondText = description != null ? description : "";
        request.thirdText = avatarUrl != null ? avatarUrl : "";
        return GroupRequests.send(repository.biz, "Group.Create", request);
    }
}
