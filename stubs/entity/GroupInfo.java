package entity;

import java.io.Serializable;

/**
 * Stand-in for the IM SDK's group (not served by any registry): one group chat's info, with the
 * signed-in user's member status in it and who may join it.
 */
public class GroupInfo implements Serializable {
    public String mGroupId;
    public int mAppId;
    public int mMemberStatus;
    public int mJoinPermission;

    public String getGroupId() {
        return mGroupId;
    }

    public void setMemberStatus(int memberStatus) {
        mMemberStatus = memberStatus;
    }

    public void setJoinPermission(int joinPermission) {
        mJoinPermission = joinPermission;
    }
}
