/*
 * Builds one Group.GetInfo request for several groups and sends it synchronously through
 * GroupRequests.send under the repository's business type.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Asks for the info and members of these groups, as of the version when one is given (Group.GetInfo).
 */
public final class GroupInfoRequestCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final KwaiGroupObservables repository;
    public final List<String> groupIds;
    public final String version;

    public GroupInfoRequestCallable(KwaiGroupObservables repository, List<String> groupIds, String version) {
        this.repository = repository;
        this.groupIds = groupIds;
        this.version = version;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        // No single group is named, because forGroup(null) leaves groupId empty. The group ids
        // travel in the userIds field, and a null list becomes an empty array.
        GroupProtos.GroupRequest request = GroupRequests.forGroup(null);
        request.userIds = GroupRequests.ids(groupIds);
        request.text = version != null ? version : "";
        return GroupRequests.send(repository.biz, "Group.GetInfo", request);
    }
}
