/*
 * For one group id, deletes the group-info row and then the member rows in the IM database of the
 * manager's appId, both on the thread that calls run().
 */
package im.group;

import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import mitedex.UserImDatabase;

/**
 * Drops the group's stored row and members from the user's IM database.
 */
public final class ClearGroupCacheTask implements Runnable {
    public final GroupManager manager;
    public final String groupId;

    public ClearGroupCacheTask(GroupManager manager, String groupId) {
        this.manager = manager;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        UserImDatabase database = UserImDatabase.getInstance(manager.appId);
        // In greenDAO, executeDeleteWithoutDetachingEntities deletes in SQL but leaves matching
        // entities in the DAO's identity scope, so objects already loaded can stay in memory.
        database.getGroupInfoDao().queryBuilder().where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        database.getGroupMemberDao().queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
