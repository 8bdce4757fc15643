package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.log.model.FeedLogCtx;

import java.io.Serializable;

/**
 * The part every feed item has: its id, type, caption, the server's experiment tags and log
 * context, and where the item sits in the list that loaded it.
 */
public class CommonMeta implements Serializable {

    @SerializedName("id")
    public String mId;

    @SerializedName("type")
    public int mType;

    @SerializedName("caption")
    public String mCaption;

    @SerializedName("captionToComment")
    public String mCaptionToComment;

    @SerializedName("exp_tag")
    public String mExpTag;

    @SerializedName("serverExpTag")
    public String mServerExpTag;

    @SerializedName("feedLogCtx")
    public FeedLogCtx mFeedLogCtx;

    @SerializedName("llsid")
    public String mListLoadSequenceID;

    @SerializedName("predictWatchTime")
    public long mPredictWatchTime;

    @SerializedName("realActionSubBizTag")
    public String mRealActionSubBizTag;

    @SerializedName("reportContext")
    public String mReportContext;

    @SerializedName("isBackgroundPlayPhoto")
    public boolean mIsBackgroundPlayPhoto;

    @SerializedName("searchSessionId")
    public String mSearchSessionId;

    @SerializedName("transferParam")
    public String mTransferParam;

    @SerializedName("captionSearchInfo")
    public CaptionSearchInfo mCaptionSearchInfo;

    @SerializedName("recoLabel")
    public String recoLabel;

    @SerializedName("direction")
    public int mDirection;

    @SerializedName("deduplication")
    public boolean mDeduplication;

    /** Set on the client: the list the item came from and where it sits. */
    public transient int mSource;

    public transient int mFeedStreamType;

    public transient int mPosition;

    public transient int mCurrentPosition;

    public transient long mPullDownRefreshTime;

    private RankFeatures mRankFeatures;

    public RankFeatures getRankFeatures() {
        if (mRankFeatures == null) {
            mRankFeatures = new RankFeatures();
        }
        return mRankFeatures;
    }

    /** The client's ranking feature of the item. */
    public static class RankFeatures implements Serializable {
        public long value;
    }
}
