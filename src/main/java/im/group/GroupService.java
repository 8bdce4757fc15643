package im.group;

import callback.OperationCallback;
import callback.ValueCallback;
import entity.GroupInfo;
import entity.GroupMember;
import listcallback.ListCallback;
import model.GroupType;

import java.util.List;

/**
 * Every method returns void, so outcomes reach the caller only through the callback argument.
 * clearGroupCache and handleGroupPush take no callback.
 */
public interface GroupService {

  void createGroup(@f0.a_2 String groupName, String groupAvatar, String categoryId, GroupType groupType,
    String description, String extra, OperationCallback callback);

  void addMembers(@f0.a_2 String groupId, List<String> members, boolean sync, OperationCallback callback);

  void addAdmins(@f0.a_2 String groupId, List<String> members, OperationCallback callback);

  void removeMembers(@f0.a_2 String groupId, List<String> members, OperationCallback callback);

  void quitGroup(@f0.a_2 String groupId, OperationCallback callback);

  void dismissGroup(@f0.a_2 String groupId, OperationCallback callback);

  void transferOwner(@f0.a_2 String groupId, @f0.a_2 String newOwnerId, OperationCallback callback);

  void kickMember(@f0.a_2 String groupId, @f0.a_2 String targetId, OperationCallback callback);

  void setMemberRole(@f0.a_2 String groupId, int role, OperationCallback callback);

  void setJoinPermission(@f0.a_2 String groupId, int permission, OperationCallback callback);

  void setInvitePermission(@f0.a_2 String groupId, int permission, OperationCallback callback);

  void fetchGroupInfos(List<String> groupIds, ValueCallback<GroupSnapshot> callback);

  void renameGroup(@f0.a_2 String groupId, String groupName, OperationCallback callback);

  void getMemberCount(@f0.a_2 String groupId, String groupOwner, int defaultSyncMemberCount,
    String presenceInterfaceType, ValueCallback<Integer> callback);

  /**
   * The boolean value comes first, before groupId and field.
   */
  void setGroupPermission(boolean value, @f0.a_2 String groupId, @f0.a_2 String field, long oldValue,
    OperationCallback callback);

  void getAllGroups(ValueCallback<List<GroupInfoResult>> callback);

  void getGroupsByIds(List<String> groupIds, boolean enableCache, ValueCallback<List<GroupInfoResult>> callback);

  void getGroupInfoList(List<String> groupIds, boolean enableCache, ValueCallback<List<GroupInfo>> callback);

  void syncAllGroups(OperationCallback callback);

  void getGroupList(ValueCallback<List<GroupInfoResult>> callback);

  void getGroupMember(@f0.a_2 String groupId, @f0.a_2 String memberId, ValueCallback<GroupMember> callback);

  void getMemberList(@f0.a_2 String groupId, ValueCallback<List<GroupMember>> callback);

  void updateMemberList(@f0.a_2 String groupId, int length, @f0.a_2 List<String> newList,
    OperationCallback callback);

  void setGroupAlias(@f0.a_2 String groupId, @f0.a_2 String alias, OperationCallback callback);

  void setGroupMute(@f0.a_2 String groupId, boolean isMuted, OperationCallback callback);

  void setGroupTop(@f0.a_2 String groupId, boolean isTop, OperationCallback callback);

  void setGroupNotify(@f0.a_2 String groupId, boolean isOn, OperationCallback callback);

  void setMemberNotify(@f0.a_2 String groupId, @f0.a_2 String nick, boolean nickNotify,
    boolean headUrlNotify, OperationCallback callback);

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
    OperationCallback callback, String invitee, boolean recovery);

  void ackGroupMessage(@f0.a_2 String groupId, @f0.a_2 long revisionNo,
    int type, OperationCallback callback);

  void updateGroupSequence(@f0.a_2 String groupId, @f0.a_2 long sequence, OperationCallback callback);

  /**
   * revisionNo comes before groupId, unlike ackGroupMessage and updateGroupSequence.
   */
  void replyJoinRequest(long revisionNo,
    @f0.a_2 String groupId, int action, OperationCallback callback);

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

  void handleGroupPush(GroupPushEvent groupPushEvent);

}
