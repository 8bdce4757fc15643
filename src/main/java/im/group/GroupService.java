package im.group;

import callbacks.SuccessCallback;
import callback.ValueCallback;
import entity.GroupInfo;
import entity.GroupMember;
import listcallbacks.ListCallback;
import types.GroupType;

import java.util.List;

/**
 * Every method returns void, so outcomes reach the caller only through the callback argument.
 * clearGroupCache and handleGroupPush take no callback.
 */
public interface GroupService {

  void createGroup(@f0.a_2 String groupName, String groupAvatar, String categoryId, GroupType groupType,
    String description, String extra, SuccessCallback callback);

  void addMembers(@f0.a_2 String groupId, List<String> members, boolean sync, SuccessCallback callback);

  void addAdmins(@f0.a_2 String groupId, List<String> members, SuccessCallback callback);

  void removeMembers(@f0.a_2 String groupId, List<String> members, SuccessCallback callback);

  void quitGroup(@f0.a_2 String groupId, SuccessCallback callback);

  void dismissGroup(@f0.a_2 String groupId, SuccessCallback callback);

  void transferOwner(@f0.a_2 String groupId, @f0.a_2 String newOwnerId, SuccessCallback callback);

  void kickMember(@f0.a_2 String groupId, @f0.a_2 String targetId, SuccessCallback callback);

  void setMemberRole(@f0.a_2 String groupId, int role, SuccessCallback callback);

  void setGroupStatus(@f0.a_2 String groupId, int permission, SuccessCallback callback);

  void updateGroupSetting(@f0.a_2 String groupId, int permission, SuccessCallback callback);

  void fetchGroupInfos(List<String> groupIds, ValueCallback<GroupSnapshot> callback);

  void renameGroup(@f0.a_2 String groupId, String groupName, SuccessCallback callback);

  void getMemberCount(@f0.a_2 String groupId, String groupOwner, int defaultSyncMemberCount,
    String presenceInterfaceType, ValueCallback<Integer> callback);

  /**
   * The boolean value comes first, before groupId and field.
   */
  void setGroupPermission(boolean value, @f0.a_2 String groupId, @f0.a_2 String field, long oldValue,
    SuccessCallback callback);

  void getAllGroups(ValueCallback<List<GroupInfoResult>> callback);

  void getGroupsByIds(List<String> groupIds, boolean enableCache, ValueCallback<List<GroupInfoResult>> callback);

  void getGroupInfoList(List<String> groupIds, boolean enableCache, ValueCallback<List<GroupInfo>> callback);

  void syncAllGroups(SuccessCallback callback);

  void getGroupList(ValueCallback<List<GroupInfoResult>> callback);

  void getGroupMember(@f0.a_2 String groupId, @f0.a_2 String memberId, ValueCallback<GroupMember> callback);

  void getMemberList(@f0.a_2 String groupId, ValueCallback<List<GroupMember>> callback);

  void updateMemberList(@f0.a_2 String groupId, int length, @f0.a_2 List<String> newList,
    SuccessCallback callback);

  void setGroupAlias(@f0.a_2 String groupId, @f0.a_2 String alias, SuccessCallback callback);

  void setGroupMute(@f0.a_2 String groupId, boolean isMuted, SuccessCallback callback);

  void setGroupTop(@f0.a_2 String groupId, boolean isTop, SuccessCallback callback);

  void setGroupNotify(@f0.a_2 String groupId, boolean isOn, SuccessCallback callback);

  void setMemberNotify(@f0.a_2 String groupId, @f0.a_2 String nick, boolean nickNotify,
    boolean headUrlNotify, SuccessCallback callback);

  /**
   * Results arrive through a ListCallback rather than a ValueCallback, as with getGroupApplies.
   */
  void searchGroups(@f0.a_2 String keyword, String searchType, int count,
    ListCallback<List<GroupJoinResult>> callback);

  void getGroupApplies(String groupId, int count, ListCallback<List<GroupApply>> callback);

  void getGroupDetail(@f0.a_2 String groupId, long timestamp,
    ValueCallback<GroupJoinResult> callback);

  /**
   * The callback is not the last parameter here: invitee and recovery follow it.
   */
  void joinGroup(@f0.a_2 String groupId, @f0.a_2 long revision, int joinType,
    SuccessCallback callback, String invitee, boolean recovery);

  void getMemberSince(@f0.a_2 String groupId, @f0.a_2 long revisionNo,
    int type, SuccessCallback callback);

  void markGroupRead(@f0.a_2 String groupId, @f0.a_2 long sequence, SuccessCallback callback);

  /**
   * revisionNo comes before groupId, unlike getMemberSince and markGroupRead.
   */
  void ackGroupMessage(long revisionNo,
    @f0.a_2 String groupId, int action, SuccessCallback callback);

  void inviteMembers(@f0.a_2 String groupId, List<String> memberIds, String partner,
    boolean adminInvite, ValueCallback<Integer> callback);

  void clearGroupCache(@f0.a_2 String groupId);

  void queryGroupInfo(List<String> groupIds, String groupOwner,
    ValueCallback<GroupSnapshot> callback);

  /**
   * Takes revision before creator, while createGroupWithAvatar takes creator before revision.
   */
  void createGroupWithMembers(List<String> groupMembers, String groupName, String groupAvatar,
    GroupType groupType, String description, int revision, String creator,
    List<ParcelableIdItem> groupTags, ValueCallback<GroupSnapshot> callback);

  /**
   * creator and creatorId are separate String parameters next to each other, so swapped arguments
   * still compile.
   */
  void createGroupWithAvatar(List<String> groupMembers, String groupName, String groupAvatar,
    String description, GroupType groupType, String creator, int revision,
    String creatorId, List<ParcelableIdItem> groupTags,
    ValueCallback<GroupSnapshot> callback);

  void handleGroupPush(GroupChangeListener groupPushEvent);

}
