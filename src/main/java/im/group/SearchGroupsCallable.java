/*
 * Sends one Group.Search request for groupId under the manager's app id and returns the raw
 * ImResult. The public id is carried in the request's text field and target in its int field.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Searches groups by id or public id (Group.Search).
 */
public final class SearchGroupsCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final String publicGroupId;
    public final int target;

    public SearchGroupsCallable(GroupManager manager, String groupId, String publicGroupId, int target) {
        this.manager = manager;
        this.groupId = groupId;
        this.publicGroupId = publicGroupId;
        this.target = target;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        // A null public id is sent as an empty string, so the text field is never set to null
        // here.
        request.text = publicGroupId != null ? publicGroupId : "";
        request.number = target;
        return GroupRequests.send(manager.appId, "Group.Search", request);
    }
}
