package im.group;

import check.ResultChecker;
import result.ImResult;

/**
 * Stores the group's new status. Only a successful answer changes it, and only a group that is stored.
 */
public final class SetGroupStatusConsumer implements io.reactivex.functions.Consumer<ImResult> {
    public final GroupManager manager;
    public final String groupId;
    public final int groupStatus;

    public SetGroupStatusConsumer(GroupManager manager, String groupId, int groupStatus) {
        this.manager = manager;
        this.groupId = groupId;
        this.groupStatus = groupStatus;
    }

    @Override
    public void accept(ImResult result) {
        if (ResultChecker.isSuccess(result)) {
            GroupRequests.updateRow(manager.appId, groupId, info -> info.mGroupStatus = groupStatus);
        }
    }
}
