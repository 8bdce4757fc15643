package entity;

import java.io.Serializable;

/**
 * Stand-in for the IM SDK's group (not served by any registry): one group chat's info, with the
 * signed-in user's member status in it and who may join it, its name, owner, status, setting and
 * permission, and this user's top, mute, notify and alias settings for it.
 */
public class GroupInfo implements Serializable {
    public String mGroupId;
    public int mAppId;
    public int mMemberStatus;
    public int mJoinPermission;
    public String mGroupName;
    public int mGroupStatus;
    public int mSetting;
    public boolean mTop;
    public boolean mMute;
    public boolean mNotify;
    public String mAlias;
    public String mPermission;
    public long mPermissionSeq;
    public String mOwnerId;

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
