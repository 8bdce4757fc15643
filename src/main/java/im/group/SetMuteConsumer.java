package im.group;

import check.ResultChecker;
import result.ImResult;

/**
 * Stores whether the user muted the group. Only a successful answer changes it, and only a group that is stored.
 */
public final class SetMuteConsumer implements io.reactivex.functions.Consumer<ImResult> {
    public final GroupManager manager;
    public final String groupId;
    public final boolean isMute;

    public SetMuteConsumer(GroupManager manager, String groupId, boolean isMute) {
        this.manager = manager;
        this.groupId = groupId;
        this.isMute = isMute;
    }

    @Override
    public void accept(ImResult result) {
        if (ResultChecker.isSuccess(result)) {
            GroupRequests.updateRow(manager.appId, groupId, info -> info.mMute = isMute);
        }
    }
}
