/*
 * When called, builds a Group.Ack request with no group id, puts the seq, the seqMin text and the
 * target type into its fields, and sends it under the manager's appId, returning the send's
 * ImResult.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Acknowledges group messages up to a seq (Group.Ack).
 */
public final class AckMessageCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final long seq;
    public final String seqMin;
    public final int targetType;

    public AckMessageCallable(GroupManager manager, long seq, String seqMin, int targetType) {
        this.manager = manager;
        this.seq = seq;
        this.seqMin = seqMin;
        this.targetType = targetType;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(null);
        request.longNumber = seq;
        // A null seqMin is sent as the empty string, so the request's text field is never null.
        request.text = seqMin != null ? seqMin : "";
        request.number = targetType;
        return GroupRequests.send(manager.appId, "Group.Ack", request);
    }
}
