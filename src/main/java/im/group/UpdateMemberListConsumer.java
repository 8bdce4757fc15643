/*
 * On a successful answer, first deletes every stored member row of this group from the user's
 * database, then has GroupCounter store userList as the group's members. The delete runs first, so
 * rows of members absent from userList are gone before the new list is stored. A failed answer
 * leaves the stored members as they were.
 */
package im.group;

import biz.GroupCounter;
import check.ResultChecker;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import mitedex.UserImDatabase;
import result.ImResult;

import java.util.List;

/**
 * Replaces the group's stored members by the new list, once the update succeeded.
 */
public final class UpdateMemberListConsumer implements io.reactivex.functions.Consumer<ImResult> {
    public final GroupManager manager;
    public final String groupId;
    public final List<String> userList;

    public UpdateMemberListConsumer(GroupManager manager, String groupId, List<String> userList) {
        this.manager = manager;
        this.groupId = groupId;
        this.userList = userList;
    }

    @Override
    public void accept(ImResult result) {
        if (ResultChecker.isSuccess(result)) {
            UserImDatabase.getInstance(manager.appId).getGroupMemberDao().queryBuilder()
                    .where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            GroupCounter.getInstance(manager.appId).updateMembers(groupId, true, userList);
        }
    }
}
