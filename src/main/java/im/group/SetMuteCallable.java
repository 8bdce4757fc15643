/*
 * Sends one Group.SetMute request under the manager's app id, carrying isMute in the request's
 * boolean flag, and returns the raw ImResult. SetMuteConsumer holds the matching write to the
 * stored row for a successful answer.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Mutes or unmutes a group for the user (Group.SetMute).
 */
public final class SetMuteCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final boolean isMute;

    public SetMuteCallable(GroupManager manager, String groupId, boolean isMute) {
        this.manager = manager;
        this.groupId = groupId;
        this.isMute = isMute;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        request.flag = isMute;
        return GroupRequests.send(manager.appId, "Group.SetMute", request);
    }
}
