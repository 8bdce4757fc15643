package im.group;

import check.ResultChecker;
import result.ImResult;

/**
 * Marks the group as left in the user's stored row (member status 2, as a dismissed group). Only a successful answer changes it, and only a group that is stored.
 */
public final class QuitGroupConsumer implements io.reactivex.functions.Consumer<ImResult> {
    public final GroupManager manager;
    public final String groupId;

    public QuitGroupConsumer(GroupManager manager, String groupId) {
        this.manager = manager;
        this.groupId = groupId;
    }

    @Override
    public void accept(ImResult result) {
        if (ResultChecker.isSuccess(result)) {
            GroupRequests.updateRow(manager.appId, groupId, info -> info.mMemberStatus = 2);
        }
    }
}
