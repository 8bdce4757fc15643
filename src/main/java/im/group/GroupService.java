/*
 * Declares the asynchronous group operations: create, membership, roles, settings, queries,
 * search, join, read state and push handling. Every method returns void and reports its outcome
 * through a callback. SuccessCallback is used where no value comes back, ValueCallback where one
 * value or list comes back, and ListCallback for searchGroups and getGroupApplies. The androidx
 * @NonNull marks are hints for lint and nullness tools; they do not check anything at runtime, so
 * implementations must still cope with null.
 */
package im.group;

import callbacks.SuccessCallback;
import callback.ValueCallback;
import entity.GroupInfo;
import entity.GroupMember;
import listcallbacks.ListCallback;
import types.GroupType;

import java.util.List;

public interface GroupService {

  /**
   * groupName is the only argument marked non-null. The avatar, category, description and extra
   * may be passed as null.
   */
  void createGroup(@androidx.annotation.NonNull String groupName, String groupAvatar, String categoryId, GroupType groupType,
    String description, String extra, SuccessCallback callback);

  /**
   * sync is the only flag that separates this from the other member-list operations. Its effect is
   * left to the implementation.
   */
  void addMembers(@androidx.annotation.NonNull String groupId, List<String> members, boolean sync, SuccessCallback callback);

  void addAdmins(@androidx.annotation.NonNull String groupId, List<String> members, SuccessCallback callback);

  void removeMembers(@androidx.annotation.NonNull String groupId, List<String> members, SuccessCallback callback);

  void quitGroup(@androidx.annotation.NonNull String groupId, SuccessCallback callback);

  void dismissGroup(@androidx.annotation.NonNull String groupId, SuccessCallback callback);

  void transferOwner(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull String newOwnerId, SuccessCallback callback);

  void kickMember(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull String targetId, SuccessCallback callback);

  void setMemberRole(@androidx.annotation.NonNull String groupId, int role, SuccessCallback callback);

  void setGroupStatus(@androidx.annotation.NonNull String groupId, int permission, SuccessCallback callback);

  void updateGroupSetting(@androidx.annotation.NonNull String groupId, int permission, SuccessCallback callback);

  /**
   * Results come back as a GroupSnapshot, which bundles group info, a member list and an offset,
   * not a list of results.
   */
  void fetchGroupInfos(List<String> groupIds, ValueCallback<GroupSnapshot> callback);

  void renameGroup(@androidx.annotation.NonNull String groupId, String groupName, SuccessCallback callback);

  /**
   * The count arrives as an Integer through the callback. defaultSyncMemberCount is passed along
   * as an int next to the owner and interface-type strings.
   */
  void getMemberCount(@androidx.annotation.NonNull String groupId, String groupOwner, int defaultSyncMemberCount,
    String presenceInterfaceType, ValueCallback<Integer> callback);

  /**
   * The boolean value comes first and the previous value is passed as a long. Take care with
   * argument order when calling.
   */
  void setGroupPermission(boolean value, @androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull String field, long oldValue,
    SuccessCallback callback);

  void getAllGroups(ValueCallback<List<GroupInfoResult>> callback);

  /**
   * getGroupsByIds and getGroupInfoList take the same arguments. The first yields GroupInfoResult
   * items and the second plain GroupInfo entities.
   */
  void getGroupsByIds(List<String> groupIds, boolean enableCache, ValueCallback<List<GroupInfoResult>> callback);

  void getGroupInfoList(List<String> groupIds, boolean enableCache, ValueCallback<List<GroupInfo>> callback);

  void syncAllGroups(SuccessCallback callback);

  void getGroupList(ValueCallback<List<GroupInfoResult>> callback);

  void getGroupMember(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull String memberId, ValueCallback<GroupMember> callback);

  void getMemberList(@androidx.annotation.NonNull String groupId, ValueCallback<List<GroupMember>> callback);

  void updateMemberList(@androidx.annotation.NonNull String groupId, int length, @androidx.annotation.NonNull List<String> newList,
    SuccessCallback callback);

  void setGroupAlias(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull String alias, SuccessCallback callback);

  void setGroupMute(@androidx.annotation.NonNull String groupId, boolean isMuted, SuccessCallback callback);

  void setGroupTop(@androidx.annotation.NonNull String groupId, boolean isTop, SuccessCallback callback);

  void setGroupNotify(@androidx.annotation.NonNull String groupId, boolean isOn, SuccessCallback callback);

  void setMemberNotify(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull String nick, boolean nickNotify,
    boolean headUrlNotify, SuccessCallback callback);

  void searchGroups(@androidx.annotation.NonNull String keyword, String searchType, int count,
    ListCallback<List<GroupJoinResult>> callback);

  void getGroupApplies(String groupId, int count, ListCallback<List<GroupApply>> callback);

  void getGroupDetail(@androidx.annotation.NonNull String groupId, long timestamp,
    ValueCallback<GroupJoinResult> callback);

  /**
   * The callback sits in the middle of the argument list, followed by invitee and recovery. Calls
   * that assume it comes last will not compile, or will bind the wrong arguments.
   */
  void joinGroup(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull long revision, int joinType,
    SuccessCallback callback, String invitee, boolean recovery);

  void getMemberSince(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull long revisionNo,
    int type, SuccessCallback callback);

  void markGroupRead(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull long sequence, SuccessCallback callback);

  /**
   * revisionNo comes before groupId, unlike getMemberSince and markGroupRead.
   */
  void ackGroupMessage(long revisionNo,
    @androidx.annotation.NonNull String groupId, int action, SuccessCallback callback);

  void inviteMembers(@androidx.annotation.NonNull String groupId, List<String> memberIds, String partner,
    boolean adminInvite, ValueCallback<Integer> callback);

  /**
   * Takes no callback, so callers receive no completion or failure signal.
   */
  void clearGroupCache(@androidx.annotation.NonNull String groupId);

  void queryGroupInfo(List<String> groupIds, String groupOwner,
    ValueCallback<GroupSnapshot> callback);

  /**
   * The order differs from createGroupWithAvatar. Here groupType precedes description and revision
   * precedes creator, while there description precedes groupType and creator precedes revision,
   * with an extra creatorId.
   */
  void createGroupWithMembers(List<String> groupMembers, String groupName, String groupAvatar,
    GroupType groupType, String description, int revision, String creator,
    List<ParcelableIdItem> groupTags, ValueCallback<GroupSnapshot> callback);

  void createGroupWithAvatar(List<String> groupMembers, String groupName, String groupAvatar,
    String description, GroupType groupType, String creator, int revision,
    String creatorId, List<ParcelableIdItem> groupTags,
    ValueCallback<GroupSnapshot> callback);

  void handleGroupPush(GroupChangeListener groupPushEvent);

}
