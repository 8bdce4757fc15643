package com.kwai.framework.model.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * A user as the server describes it: in feeds (a feed's author), comments and user lists.
 */
public class User implements Serializable {

    @SerializedName("user_id")
    public String mId;

    @SerializedName("user_name")
    public String mName;

    @SerializedName("user_sex")
    public String mSex;

    @SerializedName("headurl")
    public String mAvatar;

    @SerializedName("headurls")
    public CDNUrl[] mAvatars;

    @SerializedName("kwaiId")
    public String mKwaiId;

    @SerializedName("isFollowing")
    public boolean mFollowing;

    @SerializedName("followRequesting")
    public boolean mFollowRequesting;

    @SerializedName("isFriend")
    public boolean mFriend;

    @SerializedName("isFavorited")
    public boolean mFavorited;

    @SerializedName("visitorBeFollowed")
    public boolean mVisitorBeFollowed;

    @SerializedName("isHiddenUser")
    public boolean mIsHiddenUser;

    @SerializedName("mobileHash")
    public String mMobileHash;

    @SerializedName("alias")
    public String mAlias;

    @SerializedName("pendants")
    public CDNUrl[] mPendants;

    @SerializedName("pendantType")
    public int mPendantType;

    @SerializedName("owner_count")
    public UserOwnerCount mOwnerCount;

    /** True while the user keeps the default avatar. */
    @SerializedName("isDefaultHead")
    public boolean mIsDefaultHead;

    @SerializedName("isBanned")
    public boolean mBanned;

    public User(String id, String name, String sex, String avatar, CDNUrl[] avatars) {
        mId = id;
        mName = name;
        mSex = sex;
        mAvatar = avatar;
        mAvatars = avatars;
    }

    public boolean isBanned() {
        return mBanned;
    }

    public String getId() {
        return mId;
    }

    /** The alias the current user gave this user, else the user's own name. */
    public String getName() {
        return TextUtils.isEmpty(mAlias) ? mName : mAlias;
    }

    public String getSex() {
        return mSex;
    }

    public boolean getFavorited() {
        return mFavorited;
    }

    public boolean isFriend() {
        return mFriend;
    }

    public boolean isFollowingOrFollowRequesting() {
        return mFollowing || mFollowRequesting;
    }

    /** The id that an @-mention shows: the kwai id when the user has one, else the user id. */
    public String getAtIdWithAt() {
        return "@" + (TextUtils.isEmpty(mKwaiId) ? mId : mKwaiId);
    }

    public void setAlisChanged(String alias) {
        mAlias = alias;
    }
}
