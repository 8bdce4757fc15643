package app.live;

import com.velbeno.gifshow.log.model.FeedLogCtx;

import java.io.Serializable;

/**
 * Play log fields read from the host's play params map. Keys absent from the map leave numbers at
 * 0, booleans false and objects null.
 */
public class PlayLogParams implements Serializable {

    /**
     * Fixed so that serialized instances stay readable; keep it when fields change.
     */
    public static final long serialVersionUID = -6049241947647591586L;

    @gi.c_2("anchorId")
    public long mAnchorId;

    @gi.c_2("isJalraTra")
    public boolean mIsJalraTra;

    // 来源类型
    @gi.c_2("sourceType")
    public int mSourceType;

    @gi.c_2("sessionId")
    public String mSessionId;

    @gi.c_2("enterAction")
    public int mEnterAction;

    @gi.c_2("liveStreamType")
    public int mLiveStreamType;

    @gi.c_2("liveStreamId")
    public String mLiveStreamId;

    @gi.c_2("initiativeLeave")
    public boolean mInitiativeLeave;

    @gi.c_2("childrenLock")
    public boolean mChildrenLock;

    @gi.c_2("liveStyle")
    public int mLiveStyle;

    @gi.c_2("feedLogCtx")
    public FeedLogCtx mFeedLogCtx;

    @gi.c_2("showIndexPlusOne")
    public int mShowIndexPlusOne;

    @gi.c_2("llsid")
    public String mLlsid;

    @gi.c_2("expTag")
    public String mExpTag;

    @gi.c_2("serverExpTag")
    public String mServerExpTag;

    @gi.c_2("innerLiveSessionId")
    public String mLiveSessionId;

    @gi.c_2("page2")
    public String mPage2;

    @gi.c_2("isNormalPlay")
    public boolean mIsNormalPlay;

}
