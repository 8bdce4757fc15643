// Stands in for the IM SDK's group member bookkeeping of one user (not served by any registry):
// per user, the business type its IM database is opened under, and saving group members there.
package biz;

import com.kwai.chat.sdk.signal.BizDispatcher;

import entity.GroupMember;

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
}
