/*
 * Consumes the answer to a permission change and, when allowed, writes it to the group's stored
 * row through GroupRequests.updateRow under the manager's app id. Permission and sequence are both
 * set inside the same update callback, so one write carries them together.
 */
package im.group;

import check.ResultChecker;
import result.ImResult;

/**
 * Stores the group's new permission and its sequence, when writeLocal is set and the change
 * succeeded.
 */
public final class SetPermissionConsumer implements io.reactivex.functions.Consumer<ImResult> {
    public final GroupManager manager;
    public final String permission;
    public final String groupId;
    public final boolean writeLocal;
    public final long permissionSequence;

    public SetPermissionConsumer(GroupManager manager, String permission, String groupId, boolean writeLocal,
            long permissionSequence) {
        this.manager = manager;
        this.permission = permission;
        this.groupId = groupId;
        this.writeLocal = writeLocal;
        this.permissionSequence = permissionSequence;
    }

    @Override
    public void accept(ImResult result) {
        // The && short-circuits: with writeLocal false the result is never checked and the row
        // stays untouched, even after a successful answer.
        if (writeLocal && ResultChecker.isSuccess(result)) {
            GroupRequests.updateRow(manager.appId, groupId, info -> {
                info.mPermission = permission;
                info.mPermissionSeq = permissionSequence;
            });
        }
    }
}
