package model;

import com.google.gson.annotations.SerializedName;

import data.ButtonData;
import welvilio.koi.KoiDetailLaunchParams;

/**
 * What a fans-group page emits to the app: the dimension that picks the handler, the page's view
 * tag (and the one it was opened from), the page's launch params, and the data of each dimension.
 */
public class EmitData {
    @SerializedName("dimension")
    public String mDimension;
    @SerializedName("viewTag")
    public int mViewTag;
    @SerializedName("lastPageViewTag")
    public int mLastPageViewTag;
    @SerializedName("launchParams")
    public KoiDetailLaunchParams mLaunchParams;
    @SerializedName("openUrlInfo")
    public OpenUrlInfo mOpenUrlInfo;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("taskAction")
    public Action mTaskAction;
    @SerializedName("rightAction")
    public Action mRightAction;
    @SerializedName("intimacyInfo")
    public String mIntimacyInfo;
    @SerializedName("csLogCorrelateInfo")
    public String mCsLogCorrelateInfo;
    @SerializedName("isJoinSuperFansGroup")
    public boolean mIsJoinSuperWelviLio;
    @SerializedName("joinTicketGiftId")
    public String mJoinTicketGiftId;

    /** A link to open: in a half-height web view (percent of the screen), or over the page. */
    public static class OpenUrlInfo {
        @SerializedName("url")
        public String mUrl;
        /** Keep the fans-group page (or dialog) open under the link. */
        @SerializedName("holdFansGroup")
        public boolean mHoldWelviLio;
        @SerializedName("heightPercent")
        public float mHeightPercent;
        @SerializedName("topRadius")
        public float mTopRadius;
    }

    /** A task or rights button: what it does, the link it opens, and its extra data. */
    public static class Action {
        @SerializedName("actionType")
        public Integer actionType;
        @SerializedName("schema")
        public String schema;
        @SerializedName("extra")
        public ButtonData extra;
    }
}
