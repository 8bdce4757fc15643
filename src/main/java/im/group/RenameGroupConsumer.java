package im.group;

import check.ResultChecker;
import result.ImResult;

/**
 * Stores the group's new name. Only a successful answer changes it, and only a group that is stored.
 */
public final class RenameGroupConsumer implements io.reactivex.functions.Consumer<ImResult> {
    public final GroupManager manager;
    public final String groupId;
    public final String name;

    public RenameGroupConsumer(GroupManager manager, String groupId, String name) {
        this.manager = manager;
        this.groupId = groupId;
        this.name = name;
    }

    @Override
    public void accept(ImResult result) {
        if (ResultChecker.isSuccess(result)) {
            GroupRequests.updateRow(manager.appId, groupId, info -> info.mGroupName = name);
        }
    }
}
