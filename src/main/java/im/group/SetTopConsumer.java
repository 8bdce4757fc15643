package im.group;

import check.ResultChecker;
import result.ImResult;

/**
 * Stores whether the user pinned the group. Only a successful answer changes it, and only a group that is stored.
 */
public final class SetTopConsumer implements io.reactivex.functions.Consumer<ImResult> {
    public final GroupManager manager;
    public final String groupId;
    public final boolean isTop;

    public SetTopConsumer(GroupManager manager, String groupId, boolean isTop) {
        this.manager = manager;
        this.groupId = groupId;
        this.isTop = isTop;
    }

    @Override
    public void accept(ImResult result) {
        if (ResultChecker.isSuccess(result)) {
            GroupRequests.updateRow(manager.appId, groupId, info -> info.mTop = isTop);
        }
    }
}
