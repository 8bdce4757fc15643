/*
 * Serializable value holding one group's id, info, member list and an offset. The id-only
 * constructor leaves the info and member list null until the setters are called. Serializing
 * succeeds only if the GroupInfo and GroupMember objects it holds are themselves serializable.
 */
package im.group;

import entity.GroupInfo;
import entity.GroupMember;

import java.io.Serializable;
import java.util.List;

public class GroupSnapshot implements Serializable {
  /**
   * A fixed serialVersionUID keeps earlier serialized snapshots readable after compatible changes
   * to the class.
   */
  public static final long serialVersionUID = -240599699241255356L;

  public String mGroupId;
  public GroupInfo mGroupInfo;
  public List<GroupMember> mMemberList;
  /**
   * -1 stays in place until setOffset is called; neither constructor sets it.
   */
  public long offset = -1L;

  public String getGroupId() {
    return mGroupId;
  }

  public GroupInfo getGroupInfo() {
    return mGroupInfo;
  }

  public List<GroupMember> getMemberList() {
    return mMemberList;
  }

  public long getOffset() {
    return offset;
  }

  public GroupSnapshot(String groupId) {
    mGroupId = groupId;
  }

  public void setGroupInfo(GroupInfo mGroupInfo) {
    this.mGroupInfo = mGroupInfo;
  }

  public void setMemberList(List<GroupMember> mMemberList) {
    this.mMemberList = mMemberList;
  }

  public void setOffset(long offset) {
    this.offset = offset;
  }

  public GroupSnapshot(String groupId, GroupInfo groupInfo, List<GroupMember> memberList) {
    mGroupId = groupId;
    mGroupInfo = groupInfo;
    mMemberList = memberList;
  }

}
