/*
 * Runs on the kick answer. Only when ResultChecker counts it as a success does it update the
 * group's stored members through the GroupCounter of the manager's app id.
 */
package im.group;

import biz.GroupCounter;
import check.ResultChecker;
import result.ImResult;

import java.util.Collections;

/**
 * Drops the kicked member from the group's stored members, once the kick succeeded.
 */
public final class KickMemberConsumer implements io.reactivex.functions.Consumer<ImResult> {
    public final GroupManager manager;
    public final String groupId;
    public final String memberId;

    public KickMemberConsumer(GroupManager manager, String groupId, String memberId) {
        this.manager = manager;
        this.groupId = groupId;
        this.memberId = memberId;
    }

    @Override
    public void accept(ImResult result) {
        if (ResultChecker.isSuccess(result)) {
            // The false flag asks for removal, whereas creating a group passes true with the ids
            // to add.
            GroupCounter.getInstance(manager.appId).updateMembers(groupId, false, Collections.singletonList(memberId));
        }
    }
}
