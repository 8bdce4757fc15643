package entity;

import java.io.Serializable;

/** Stand-in for the IM SDK's group member (not served by any registry): one member of a group chat. */
public class GroupMember implements Serializable {
    public String mGroupId;
    public String mUserId;
    public int mAppId;

    public String getGroupId() {
        return mGroupId;
    }
}
