package im.group;

import check.ResultChecker;
import result.ImResult;

/**
 * Stores the group's new setting. Only a successful answer changes it, and only a group that is stored.
 */
public final class UpdateSettingConsumer implements io.reactivex.functions.Consumer<ImResult> {
    public final GroupManager manager;
    public final String groupId;
    public final int groupSetting;

    public UpdateSettingConsumer(GroupManager manager, String groupId, int groupSetting) {
        this.manager = manager;
        this.groupId = groupId;
        this.groupSetting = groupSetting;
    }

    @Override
    public void accept(ImResult result) {
        if (ResultChecker.isSuccess(result)) {
            GroupRequests.updateRow(manager.appId, groupId, info -> info.mSetting = groupSetting);
        }
    }
}
