// Stands in for the IM SDK's group converter (not served by any registry): turns the members of a
// group answer into the group member rows of the IM database, and the groups of a batch answer
// into group results.
package convert;

import com.kwai.chat.sdk.signal.SignalClient;

import entity.GroupInfo;
import entity.GroupMember;
import im.group.GroupInfoResult;

import java.util.ArrayList;
import java.util.List;

import proto.ImGroup;

public final class GroupConverter {
    private GroupConverter() {
    }

    public static List<GroupMember> toGroupMembers(ImGroup.GroupMember[] members, String groupId) {
        List<GroupMember> rows = new ArrayList<>();
        if (members == null) {
            return rows;
        }
        for (ImGroup.GroupMember member : members) {
            GroupMember row = new GroupMember();
            row.mGroupId = groupId;
            row.mUserId = member.userId;
            row.mAppId = SignalClient.getInstance().getConfig().getAppId();
            rows.add(row);
        }
        return rows;
    }

    public static List<GroupInfoResult> toGroupResults(ImGroup.GroupDetail[] groups) {
        List<GroupInfoResult> results = new ArrayList<>();
        if (groups == null) {
            return results;
        }
        for (ImGroup.GroupDetail group : groups) {
            GroupInfo info = new GroupInfo();
            info.mGroupId = group.groupId;
            info.mAppId = SignalClient.getInstance().getConfig().getAppId();
            results.add(new GroupInfoResult(info, toGroupMembers(group.members, group.groupId)));
        }
        return results;
    }
}
