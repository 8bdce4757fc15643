/*
 * Acts on the invitation answer only when ResultChecker accepts it and it carries data. Its
 * members are then converted for the given group and saved to the GroupCounter of the manager's
 * app id; otherwise nothing happens.
 */
package im.group;

import biz.GroupCounter;
import check.ResultChecker;
import convert.GroupConverter;
import protos.GroupProtos;
import result.ImResult;

/**
 * Stores the members the invitation answered with (those who joined), once it succeeded.
 */
public final class InviteMembersConsumer implements io.reactivex.functions.Consumer<ImResult<GroupProtos.GroupResponse>> {
    public final GroupManager manager;
    public final String groupId;

    public InviteMembersConsumer(GroupManager manager, String groupId) {
        this.manager = manager;
        this.groupId = groupId;
    }

    @Override
    public void accept(ImResult<GroupProtos.GroupResponse> result) {
        if (ResultChecker.isSuccess(result) && result.getData() != null) {
            GroupCounter.getInstance(manager.appId)
                    .saveMembers(GroupConverter.toGroupMembers(result.getData().members, groupId));
        }
    }
}
