/*
 * Declares the group-chat calls the app makes on the IM plugin: group reads and member queries,
 * setting and member updates, snapshots and one page opener. Most calls take a groupId string and
 * return an RxJava Observable or Single, so their results arrive asynchronously.
 * allowShowDialogWhereFeedAutoShareToWelviLio, getGroupHeaderUrl, openGroupChat and isAvailable
 * answer directly instead.
 */
package messagegroup;

import com.velbeno.gifshow.activity.GifshowActivity;
import groupinfo.GroupDetail;
import entity.GroupInfo;
import im.group.GroupJoinResult;
import im.group.GroupSnapshot;
import snapshot.SnapshotOption;
import java.util.List;

/**
 * What the app asks of the IM plugin's group chats. app.messagegroup.share.MessageGroupPluginImpl
 * serves it by loading the plugin (MessageGroupPlugin) and handing each call on.
 */
public interface MessageGroupService {
    /**
     * Answered at once as a boolean and, unlike the other queries, takes no group id.
     */
    boolean allowShowDialogWhereFeedAutoShareToWelviLio();

    io.reactivex.Observable<Integer> fetchGroupStatus(@androidx.annotation.NonNull String groupId);

    io.reactivex.Single<GroupInfo> getGroupInfo(String groupId);

    @androidx.annotation.NonNull
    String getGroupHeaderUrl(String groupId);

    io.reactivex.Observable<?> queryGroupMember(@androidx.annotation.NonNull String groupId, int type);

    io.reactivex.Single<Object> queryGroupUsers(@androidx.annotation.NonNull String groupId, List<String> userIds);

    io.reactivex.Observable<Object> queryGroupMemberIds(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull List<Integer> ids);

    io.reactivex.Observable<Boolean> updateGroupSetting(@androidx.annotation.NonNull String groupId, boolean enabled);

    io.reactivex.Observable<?> queryGroupFlag(@androidx.annotation.NonNull String groupId, boolean flag);

    io.reactivex.Observable<GroupDetail> fetchGroupDetail(String groupId, String userId);

    io.reactivex.Observable<GroupJoinResult> fetchGroupMessages(@androidx.annotation.NonNull String groupId, long timestamp);

    io.reactivex.Observable<Boolean> updateGroupMembers(String groupId, int type, List<String> userIds);

    io.reactivex.Observable<Object> queryGroupMembersByIds(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull List<Integer> ids, int type);

    io.reactivex.Observable<Boolean> setGroupMembers(String groupId, List<String> userIds, boolean flag);

    io.reactivex.Observable<String> queryGroupName(String groupId, String userId, String extra);

    io.reactivex.Observable<Boolean> setGroupMessageEnabled(String groupId, long timestamp, boolean enabled, int type);

    io.reactivex.Observable<Boolean> checkJoinGroup(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull String userId, boolean flag, boolean extraFlag);

    /**
     * All three snapshot calls emit GroupSnapshot; only loadGroupSnapshot takes a SnapshotOption
     * and an int type.
     */
    io.reactivex.Observable<GroupSnapshot> fetchGroupSnapshot(String groupId, String userId, String source, String extra);

    io.reactivex.Observable<GroupSnapshot> queryGroupSnapshot(String groupId, String userId, String source, String extra);

    /**
     * Returns nothing: it acts on the given activity rather than producing a value.
     */
    void openGroupChat(GifshowActivity activity, String groupId, String groupName, int type, String extra);

    io.reactivex.Observable<GroupSnapshot> loadGroupSnapshot(String groupId, String userId, SnapshotOption option, String source, int type, String extra);

    boolean isAvailable();
}
