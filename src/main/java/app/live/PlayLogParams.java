/*
 * Typed view of the play-log entries in the listener's QoS extra map, filled by Gson from a JSON
 * round trip and read field by field when a slide-path enter is reported. Keys are the
 * SerializedName values, not the field names; absent keys leave 0, false or null.
 */
package app.live;

import com.velbeno.gifshow.log.model.FeedLogCtx;

import java.io.Serializable;

public class PlayLogParams implements Serializable {

    /**
     * Fixed so serialized instances stay compatible when fields change.
     */
    public static final long serialVersionUID = -6049241947647591586L;

    @com.google.gson.annotations.SerializedName("anchorId")
    public long mAnchorId;

    @com.google.gson.annotations.SerializedName("isJalraTra")
    public boolean mIsJalraTra;

    // 来源类型
    @com.google.gson.annotations.SerializedName("sourceType")
    public int mSourceType;

    @com.google.gson.annotations.SerializedName("sessionId")
    public String mSessionId;

    @com.google.gson.annotations.SerializedName("enterAction")
    public int mEnterAction;

    @com.google.gson.annotations.SerializedName("liveStreamType")
    public int mLiveStreamType;

    @com.google.gson.annotations.SerializedName("liveStreamId")
    public String mLiveStreamId;

    /**
     * Stored inverted as notInitiativeLeave in the duration calculator.
     */
    @com.google.gson.annotations.SerializedName("initiativeLeave")
    public boolean mInitiativeLeave;

    @com.google.gson.annotations.SerializedName("childrenLock")
    public boolean mChildrenLock;

    @com.google.gson.annotations.SerializedName("liveStyle")
    public int mLiveStyle;

    @com.google.gson.annotations.SerializedName("feedLogCtx")
    public FeedLogCtx mFeedLogCtx;

    @com.google.gson.annotations.SerializedName("showIndexPlusOne")
    public int mShowIndexPlusOne;

    @com.google.gson.annotations.SerializedName("llsid")
    public String mLlsid;

    /**
     * When empty, serverExpTag is logged as exptag instead.
     */
    @com.google.gson.annotations.SerializedName("expTag")
    public String mExpTag;

    @com.google.gson.annotations.SerializedName("serverExpTag")
    public String mServerExpTag;

    /**
     * Read from the key innerLiveSessionId and logged as live_session_id.
     */
    @com.google.gson.annotations.SerializedName("innerLiveSessionId")
    public String mLiveSessionId;

    @com.google.gson.annotations.SerializedName("page2")
    public String mPage2;

    @com.google.gson.annotations.SerializedName("isNormalPlay")
    public boolean mIsNormalPlay;

}
