package entity;

import java.io.Serializable;

/** Stand-in for the IM SDK's group (not served by any registry): one group chat's info. */
public class GroupInfo implements Serializable {
    public String mGroupId;
    public int mAppId;
}
