package com.kwai.framework.model.user;

import java.io.Serializable;

/**
 * The short form of a user that chat and live rooms pass around: id, name and avatar.
 */
public class UserInfo implements Serializable {

    public String mId;

    public String mName;

    public String mHeadUrl;

    public static UserInfo convertFromQUser(User user) {
        if (user == null) {
            return null;
        }
        UserInfo info = new UserInfo();
        info.mId = user.getId();
        info.mName = user.getName();
        info.mHeadUrl = user.mAvatar;
        return info;
    }
}
