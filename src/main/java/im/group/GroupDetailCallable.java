/*
 * Builds a Group.GetDetail request and sends it synchronously through GroupRequests.send, so
 * call() blocks the calling thread until the answer arrives or the 10 s limit passes.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Asks for a group's detail from a message seq on (Group.GetDetail).
 */
public final class GroupDetailCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final long lastMsgSeq;

    public GroupDetailCallable(GroupManager manager, String groupId, long lastMsgSeq) {
        this.manager = manager;
        this.groupId = groupId;
        this.lastMsgSeq = lastMsgSeq;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        // The seq travels in the request's longNumber field. forGroup has already put the group id
        // in, with null turned into an empty string.
        request.longNumber = lastMsgSeq;
        return GroupRequests.send(manager.appId, "Group.GetDetail", request);
    }
}
