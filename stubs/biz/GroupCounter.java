// Stands in for the IM SDK's group member bookkeeping of one user (not served by any registry):
// per user, the business type its IM database is opened under, and saving groups and group
// members there.
package biz;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.SignalClient;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;

import entity.GroupInfo;
import entity.GroupMember;

import java.util.ArrayList;
import java.util.List;

import mitedex.UserImDatabase;

public final class GroupCounter {
    private static final BizDispatcher<GroupCounter> DISPATCHER = new BizDispatcher<GroupCounter>() {
        @Override
        public GroupCounter create(String userId) {
            return new GroupCounter(userId);
        }
    };

    public final String userId;

    private GroupCounter(String userId) {
        this.userId = userId;
    }

    public static GroupCounter getInstance(String userId) {
        return DISPATCHER.get(userId);
    }

    public void saveMembers(List<GroupMember> members) {
        if (members != null && !members.isEmpty()) {
            UserImDatabase.getInstance(userId).getGroupMemberDao().insertOrReplaceInTx(members);
        }
    }

    /** Saves the groups' rows into the user's IM database. */
    public void saveGroupInfos(List<GroupInfo> groupInfos) {
        if (groupInfos != null && !groupInfos.isEmpty()) {
            UserImDatabase.getInstance(userId).getGroupInfoDao().insertOrReplaceInTx(groupInfos);
        }
    }

    /** Adds (add true) or removes these users as members of the group in the user's IM database. */
    public void updateMembers(String groupId, boolean add, List<String> userIds) {
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        if (add) {
            List<GroupMember> members = new ArrayList<>();
            for (String id : userIds) {
                GroupMember member = new GroupMember();
                member.mGroupId = groupId;
                member.mUserId = id;
                member.mAppId = SignalClient.getDefault().getClientConfig().getAppId();
                members.add(member);
            }
            saveMembers(members);
        } else {
            UserImDatabase.getInstance(userId).getGroupMemberDao().queryBuilder()
                    .where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId),
                            KwaiGroupMemberDao.Properties.UserId.in(userIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }
}
