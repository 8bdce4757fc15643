/*
 * Calls MessageGroupPlugin.updateGroupMembers with the captured group id, int type and raw user-id
 * list, and returns the plugin's result for flatMapObservable.
 */
package app.messagegroup.share;

import java.util.List;

public final class UpdateGroupMembersInvoker implements io.reactivex.functions.Function {
    public final String groupId;
    public final int type;
    /**
     * The list is held by reference and is not copied.
     */
    public final List userIds;

    public UpdateGroupMembersInvoker(String groupId, int type, List userIds) {
        this.groupId = groupId;
        this.type = type;
        this.userIds = userIds;
    }

    @Override
    public final Object apply(Object obj) {
        return ((MessageGroupPlugin) obj).updateGroupMembers(this.groupId, this.type, this.userIds);
    }
}
