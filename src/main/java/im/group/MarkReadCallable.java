/*
 * Builds one Group.MarkRead request and sends it synchronously through GroupRequests.send under
 * the manager's app id. A failed send comes back as an error result, not an exception.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Marks a group's messages read up to a seq (Group.MarkRead).
 */
public final class MarkReadCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final long hasReadSeqId;

    public MarkReadCallable(GroupManager manager, String groupId, long hasReadSeqId) {
        this.manager = manager;
        this.groupId = groupId;
        this.hasReadSeqId = hasReadSeqId;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        // The read seq travels in the request's longNumber field.
        request.longNumber = hasReadSeqId;
        return GroupRequests.send(manager.appId, "Group.MarkRead", request);
    }
}
