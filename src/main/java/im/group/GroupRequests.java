package im.group;

import client.ServiceHolder;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.SignalClient;
import com.kwai.chat.sdk.signal.SignalManager;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import callbacks.ResponseParser;
import entity.GroupInfo;
import entity.GroupMember;
import imsdk.ImPacket;
import mitedex.UserImDatabase;
import protos.GroupProtos;
import result.ImResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the group requests share: sending one on the user's link and waiting up to 10 s for the
 * answer (a send failure becomes an error packet, as in QuitGroupCallable), and the user's stored
 * group rows.
 */
final class GroupRequests {
    private GroupRequests() {
    }

    /** A request for one group. */
    static GroupProtos.GroupRequest forGroup(String groupId) {
        GroupProtos.GroupRequest request = new GroupProtos.GroupRequest();
        request.groupId = groupId != null ? groupId : "";
        return request;
    }

    static String[] ids(List<String> ids) {
        return ids != null ? ids.toArray(new String[0]) : new String[0];
    }

    static ImResult<GroupProtos.GroupResponse> send(String appId, String command, MessageNano request) {
        return send(appId, command, request, GroupProtos.GroupResponse.class);
    }

    static <T extends MessageNano> ImResult<T> send(String appId, String command, MessageNano request, Class<T> type) {
        ServiceHolder holder = ServiceHolder.getInstance(appId);
        ImPacket packet;
        try {
            packet = SignalManager.forBiz(holder.appId).sendSync(command, MessageNano.toByteArray(request), 10 * 1000);
        } catch (Exception e) {
            packet = holder.toErrorPacket(e);
        }
        return ResponseParser.parse(packet, type);
    }

    /** The stored row of the group, or null. */
    static GroupInfo row(String appId, String groupId) {
        return UserImDatabase.getInstance(appId).getGroupInfoDao().queryBuilder()
                .where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
    }

    /** Changes the stored row of the group, when there is one. */
    static void updateRow(String appId, String groupId, RowChange change) {
        GroupInfo info = row(appId, groupId);
        if (info != null) {
            change.apply(info);
            UserImDatabase.getInstance(appId).getGroupInfoDao().update(info);
        }
    }

    /** All stored groups of this app. */
    static List<GroupInfo> allRows(String appId) {
        return UserImDatabase.getInstance(appId).getGroupInfoDao().queryBuilder()
                .where(KwaiGroupInfoDao.Properties.AppId.eq(SignalClient.getDefault().getClientConfig().getAppId()))
                .list();
    }

    /** The stored members of the group. */
    static List<GroupMember> members(String appId, String groupId) {
        return UserImDatabase.getInstance(appId).getGroupMemberDao().queryBuilder()
                .where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId)).list();
    }

    /** Each group with its stored members. */
    static List<GroupInfoResult> results(String appId, List<GroupInfo> rows) {
        if (rows == null) {
            return Collections.emptyList();
        }
        List<GroupInfoResult> results = new ArrayList<>();
        for (GroupInfo info : rows) {
            results.add(new GroupInfoResult(info, members(appId, info.getGroupId())));
        }
        return results;
    }

    interface RowChange {
        void apply(GroupInfo info);
    }
}
