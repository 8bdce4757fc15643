package com.kuaishou.android.model.mix;

import com.kwai.components.feedmodel.feed.KaraokeModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The counts and state of a photo (video or picture) item.
 */
public class PhotoMeta implements Serializable {

    @SerializedName("photo_id")
    public String mPhotoId;

    @SerializedName("comment_count")
    public int mCommentCount;

    @SerializedName("like_count")
    public int mLikeCount;

    @SerializedName("view_count")
    public int mViewCount;

    @SerializedName("allowPhotoDownload")
    public boolean mAllowPhotoDownload;

    /** The sub-business a share of this mock feed reports. */
    public String mMockFeedShareSubBiz;

    public void setMockFeedShareSubBiz(String subBiz) {
        mMockFeedShareSubBiz = subBiz;
    }

    @SerializedName("postWorkInfoId")
    public int mPostWorkInfoId = -1;

    @SerializedName("disableLikeAnimations")
    public boolean mDisableLikeAnimations;

    @SerializedName("showPos")
    public String mShowPos;

    @SerializedName("shareToFollow")
    public ShareToFollowModel mShareToFollowModel;

    @SerializedName("rewardPhotoInfo")
    public RewardPhotoInfo mRewardPhotoInfo;

    @SerializedName("hyperTag")
    public HyperTag mHyperTag;

    /** Client state: loaded from the feed cache, and paused by the user. */
    public transient boolean isFromCache;

    public transient boolean mIsPauseStatus;

    public transient KaraokeModel.KaraokeInfo mKaraokeInfo;

    public KaraokeModel.KaraokeInfo getKaraokeInfo() {
        return mKaraokeInfo;
    }
}
