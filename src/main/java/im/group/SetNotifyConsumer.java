package im.group;

import check.ResultChecker;
import result.ImResult;

/**
 * Stores whether the group notifies the user. Only a successful answer changes it, and only a group that is stored.
 */
public final class SetNotifyConsumer implements io.reactivex.functions.Consumer<ImResult> {
    public final GroupManager manager;
    public final String groupId;
    public final boolean isNotify;

    public SetNotifyConsumer(GroupManager manager, String groupId, boolean isNotify) {
        this.manager = manager;
        this.groupId = groupId;
        this.isNotify = isNotify;
    }

    @Override
    public void accept(ImResult result) {
        if (ResultChecker.isSuccess(result)) {
            GroupRequests.updateRow(manager.appId, groupId, info -> info.mNotify = isNotify);
        }
    }
}
