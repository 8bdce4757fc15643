package im.group;

import entity.GroupInfo;
import entity.GroupMember;

import java.io.Serializable;
import java.util.List;

/**
 * The serialVersionUID is fixed; changing it stops earlier serialized instances from being read
 * back.
 */
public class GroupInfoResult implements Serializable {
    public static final long serialVersionUID = -2285769538933325141L;

    public GroupInfo mGroupInfo;
    public List<GroupMember> mGroupMembers;

    public GroupInfoResult() {
    }

    /**
     * @return the group info
     */
    public GroupInfo getGroupInfo() {
        return this.mGroupInfo;
    }

    /**
     * @return the group members
     */
    public List<GroupMember> getGroupMembers() {
        return this.mGroupMembers;
    }

    /**
     * Set group info
     *
     * @param info the group info
     */
    public void setGroupInfo(GroupInfo info) {
        this.mGroupInfo = info;
    }

    /**
     * Set group members
     *
     * @param members the group members
     */
    public void setGroupMembers(List<GroupMember> members) {
        this.mGroupMembers = members;
    }

    /**
     * Members stay null with this constructor and the no-argument one, so callers of
     * getGroupMembers must handle null.
     */
    public GroupInfoResult(GroupInfo mGroupInfo) {
        this.mGroupInfo = mGroupInfo;
    }

    public GroupInfoResult(GroupInfo mGroupInfo, List<GroupMember> mGroupMembers) {
        this.mGroupInfo = mGroupInfo;
        this.mGroupMembers = mGroupMembers;
    }
}
