/*
 * Sends one Group.UpdateSetting request under the manager's app id, with the setting in the
 * request's int field, and returns the raw ImResult. UpdateSettingConsumer holds the matching
 * write to the stored row for a successful answer.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Changes a group's setting (Group.UpdateSetting).
 */
public final class UpdateSettingCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;
    public final int groupSetting;

    public UpdateSettingCallable(GroupManager manager, String groupId, int groupSetting) {
        this.manager = manager;
        this.groupId = groupId;
        this.groupSetting = groupSetting;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        request.number = groupSetting;
        return GroupRequests.send(manager.appId, "Group.UpdateSetting", request);
    }
}
