package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.kwai.framework.model.user.User;

import java.io.Serializable;
import java.util.List;

import pendantmodel.CommentPendantInfo;

/**
 * One comment on a photo: its text and author, what it replies to, its labels, and the client's
 * state of it (getEntity()).
 */
public class QComment implements Serializable {

    @SerializedName("comment_id")
    public String mId;

    @SerializedName("content")
    public String mComment;

    @SerializedName("author")
    public User mUser;

    @SerializedName("replyToUserId")
    public String mReplyToUserId;

    @SerializedName("replyToUserName")
    public String mReplyToUserName;

    @SerializedName("recommendDesc")
    public String mRecommendDesc;

    @SerializedName("labels")
    public List<Label> mLabels;

    @SerializedName("authorPendantInfo")
    public CommentPendantInfo mCommentAuthorPendantInfo;

    /** The root comment a sub-comment belongs to. */
    public transient QComment mParent;

    public transient int mRootCommentPosition;

    public transient boolean mAvatarPendantShow;

    /** Set when this client posted the comment and the server has not sent it back yet. */
    public transient boolean mLocalCreated;

    private transient CommentEntity mEntity;

    public String getId() {
        return mId;
    }

    public User getUser() {
        return mUser;
    }

    public boolean isLocalCreated() {
        return mLocalCreated;
    }

    public CommentEntity getEntity() {
        if (mEntity == null) {
            mEntity = new CommentEntity();
        }
        return mEntity;
    }

    /** Two copies of one comment (same id) are the same comment. */
    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof QComment && mId != null && mId.equals(((QComment) o).mId);
    }

    @Override
    public int hashCode() {
        return mId == null ? 0 : mId.hashCode();
    }

    /** The client's state of a comment in a list. */
    public static class CommentEntity implements Serializable {
        public boolean mIsLastHotComment;
    }

    /** A label shown beside a comment, with its colours for the light and dark themes. */
    public static class Label implements Serializable {

        @SerializedName("labelType")
        public Integer mLabelType;

        @SerializedName("linkUrl")
        public String mLinkUrl;
        @SerializedName("labelText")
        public String mLabelText;

        @SerializedName("labelWhiteColor")
        public int mLabelWhiteColor;

        @SerializedName("labelBlackColor")
        public int mLabelBlackColor;

        @SerializedName("labelBackgroundWhiteColor")
        public int mLabelBackgroundWhiteColor;

        @SerializedName("labelBackgroundBlackColor")
        public int mLabelBackgroundBlackColor;

        /** The colours chosen for the current theme. */
        public transient int mLabelColor;

        public transient int mLabelBackgroundColor;
    }
}
