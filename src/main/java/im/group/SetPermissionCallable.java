/*
 * Sends one Group.SetPermission request under the manager's app id and returns the raw ImResult.
 * The permission string goes in the request's text field and its sequence in the long field.
 * SetPermissionConsumer takes the same permission, sequence and writeLocal values and decides
 * whether the stored row changes.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Sets a group's permission at a sequence (Group.SetPermission).
 */
public final class SetPermissionCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final boolean writeLocal;
    public final String groupId;
    public final String permission;
    public final long permissionSequence;

    public SetPermissionCallable(GroupManager manager, boolean writeLocal, String groupId, String permission, long permissionSequence) {
        this.manager = manager;
        this.writeLocal = writeLocal;
        this.groupId = groupId;
        this.permission = permission;
        this.permissionSequence = permissionSequence;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        request.text = permission;
        request.longNumber = permissionSequence;
        return GroupRequests.send(manager.appId, "Group.SetPermission", request);
    }
}
