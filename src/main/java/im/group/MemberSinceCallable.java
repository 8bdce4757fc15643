/*
 * Builds one Group.GetMemberSince request for the group and sends it under the manager's app id,
 * returning the server's answer as an ImResult. The version is carried in the request's long field
 * and the direction in its int field, and nothing is written locally.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Asks for a group's member changes from a version on, in a direction (Group.GetMemberSince).
 */
public final class MemberSinceCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final long version;
    public final int direction;

    public MemberSinceCallable(GroupManager manager, String groupId, long version, int direction) {
        this.manager = manager;
        this.groupId = groupId;
        this.version = version;
        this.direction = direction;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        request.longNumber = version;
        request.number = direction;
        return GroupRequests.send(manager.appId, "Group.GetMemberSince", request);
    }
}
