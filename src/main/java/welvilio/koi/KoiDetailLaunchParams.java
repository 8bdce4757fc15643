/*
 * Holds the parameters that open the koi detail page as public fields, which Gson maps to and from
 * JSON through @SerializedName keys and which Java serialization can also carry. The constructor
 * seeds author, source and membership and gives most other string fields empty defaults; the rest
 * are filled through setters or by deserialization. setFollowing, the constructor, toString and
 * getHeaderUrl first offer the call to a PatchProxy hook and skip or replace their own body when
 * it answers. Getters and setters otherwise read and write fields directly, with no validation.
 */
package welvilio.koi;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.kwai.component.fansgroup.FansGroupUtils;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;

import util.StringUtils;

public class KoiDetailLaunchParams implements Serializable {

    /**
     * A fixed value stops Java serialization from deriving one from the class shape, so adding
     * fields does not by itself make stored instances unreadable.
     */
    public static final long serialVersionUID = -6416113444035196574L;

    @SerializedName("headerUrl")
    public String mHeaderUrl;

    @SerializedName("anchorUsername")
    public String mAnchorUsername;

    @SerializedName("userID")
    public String mAuthorId;

    @SerializedName("source")
    public String mSource;

    /**
     * Keyed isMember; the constructor first sets "0" and then stores its isMember argument here.
     */
    @SerializedName("isMember")
    public String mJoinedStatus;

    @SerializedName(value = "commenterId")
    public String mCommenterId;

    @SerializedName(value = "commentid")
    public String mCommentId;

    @SerializedName(value = "liveStreamId")
    public String mLiveStreamId;

    @SerializedName(value = "photo_id")
    public String mPhotoId;

    @SerializedName(value = "shareId")
    public String mShareId;

    @SerializedName(value = "shareUserId")
    public String mShareUserId;

    @SerializedName(value = "welviLioStatus")
    public String mWelviLioStatus;

    @SerializedName(value = "jumpProfileType")
    public String mJumpProfileType;

    /**
     * Stored and returned as an int, so isFullScreen() gives a number, not a boolean.
     */
    @SerializedName("isFullScreen")
    public int mIsFullScreen;

    @SerializedName("height")
    public double mHeight;

    @SerializedName(value = "expTag")
    public String mExpTag;

    /**
     * Written only as a string converted from a boolean by setFollowing.
     */
    @SerializedName(value = "following")
    public String mFollowing;

    /**
     * These int fields stay 0 unless set or deserialized.
     */
    @SerializedName(value = "watchSecond")
    public int mWatchTimeSecond;

    @SerializedName(value = "drawChanceId")
    public int mDrawChanceId;

    @SerializedName(value = "privilegeId")
    public int mPrivilegeId;

    @SerializedName(value = "interStid")
    public String mInterStid;

    @SerializedName(value = "tabStatus")
    public int mTabStatus;

    /**
     * The JSON key isSuperWelviLio differs from the field and accessor names.
     */
    @SerializedName(value = "isSuperWelviLio")
    public boolean mIsWelviLioPageV2;

    @SerializedName(value = "luckyBagDetailPageEntrySource")
    public String mLuckyBagDetailPageEntrySource;

    public String getAnchorUsername() {
        return mAnchorUsername;
    }

    public void setAnchorUsername(String anchorUsername) {
        mAnchorUsername = anchorUsername;
    }

    public String getAuthorId() {
        return mAuthorId;
    }

    public void setAuthorId(String authorId) {
        mAuthorId = authorId;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    public String getCommenterId() {
        return mCommenterId;
    }

    public void setCommenterId(String commenterId) {
        mCommenterId = commenterId;
    }

    public String getCommentId() {
        return mCommentId;
    }

    public void setCommentId(String commentId) {
        mCommentId = commentId;
    }

    public String getLiveStreamId() {
        return mLiveStreamId;
    }

    public void setLiveStreamId(String liveStreamId) {
        mLiveStreamId = liveStreamId;
    }

    public String getPhotoId() {
        return mPhotoId;
    }

    public void setPhotoId(String photoId) {
        mPhotoId = photoId;
    }

    public String getShareId() {
        return mShareId;
    }

    public void setShareId(String shareId) {
        mShareId = shareId;
    }

    public String getShareUserId() {
        return mShareUserId;
    }

    public void setShareUserId(String shareUserId) {
        mShareUserId = shareUserId;
    }

    public String getWelviLioStatus() {
        return mWelviLioStatus;
    }

    public void setWelviLioStatus(String welviLioStatus) {
        mWelviLioStatus = welviLioStatus;
    }

    public String getJumpProfileType() {
        return mJumpProfileType;
    }

    public void setJumpProfileType(String jumpProfileType) {
        mJumpProfileType = jumpProfileType;
    }

    public int isFullScreen() {
        return mIsFullScreen;
    }

    public void setFullScreen(int isFullScreen) {
        mIsFullScreen = isFullScreen;
    }

    public double getHeight() {
        return mHeight;
    }

    public void setHeight(double height) {
        this.mHeight = height;
    }

    public String getExpTag() {
        return mExpTag;
    }

    public void setExpTag(String expTag) {
        // Null is stored as an empty string, the same default the constructor uses.
        mExpTag = expTag == null ? "" : expTag;
    }

    public void setFollowing(boolean isFollowing) {
        // When the hook reports that it handled the call, the field is left unchanged.
        if (PatchProxy.applyVoidBoolean(KoiDetailLaunchParams.class, "4", this, isFollowing)) {
            return;
        }
        this.mFollowing = FansGroupUtils.booleanToString(isFollowing);
    }

    public void setWatchTimeSecond(int watchTimeSecond) {
        mWatchTimeSecond = watchTimeSecond;
    }

    public void setDrawChanceId(int drawChanceId) {
        mDrawChanceId = drawChanceId;
    }

    public void setPrivilegeId(int privilegeId) {
        mPrivilegeId = privilegeId;
    }

    public void setInterStid(String interStid) {
        mInterStid = interStid;
    }

    public void setTabStatus(int tabStatus) {
        this.mTabStatus = tabStatus;
    }

    public int getTabStatus() {
        return mTabStatus;
    }

    public boolean isWelviLioPageV2() {
        return mIsWelviLioPageV2;
    }

    public void setWelviLioPageV2(boolean welviLioPageV2) {
        mIsWelviLioPageV2 = welviLioPageV2;
    }

    public void setLuckyBagDetailPageEntrySource(@NonNull String luckyBagDetailPageEntrySource) {
        this.mLuckyBagDetailPageEntrySource = luckyBagDetailPageEntrySource;
    }

    /**
     * mHeaderUrl, mFollowing and mLuckyBagDetailPageEntrySource get no default here and stay null
     * until set.
     */
    public KoiDetailLaunchParams(String authorId, String source, String isMember) {
        // When the hook handles construction, no field is assigned, so every field keeps its Java
        // default of null, 0 or false.
        if (PatchProxy.applyVoidThreeRefs(authorId, source, isMember, this, KoiDetailLaunchParams.class, "2")) {
            return;
        }
        mJoinedStatus = "0";
        mCommenterId = "";
        mCommentId = "";
        mLiveStreamId = "";
        mPhotoId = "";
        mShareId = "";
        mShareUserId = "";
        mWelviLioStatus = "";
        mJumpProfileType = "";
        mExpTag = "";
        mInterStid = "";
        mAuthorId = authorId;
        mSource = source;
        mJoinedStatus = isMember;
    }

    @Override
    @NonNull
    public String toString() {
        // The hook returns PatchProxyResult.class as a sentinel for not handled; any other result
        // is taken as the string.
        Object result = PatchProxy.apply(this, KoiDetailLaunchParams.class, "1");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Only the listed fields appear; header URL, share user, height, following, inter stid,
        // tab status, the V2 flag and the lucky bag entry source are left out.
        return "KoiDetailLaunchParams{"
                + "mAuthorId='" + mAuthorId + '\''
                + ", mSource=" + mSource
                + ", isMember=" + mJoinedStatus
                + ", mCommenterId='" + mCommenterId + '\''
                + ", mCommentId='" + mCommentId + '\''
                + ", mLiveStreamId='" + mLiveStreamId + '\''
                + ", mPhotoId='" + mPhotoId + '\''
                + ", mShareId='" + mShareId + '\''
                + ", mWelviLioStatus='" + mWelviLioStatus + '\''
                + ", mJumpProfileType='" + mJumpProfileType + '\''
                + ", mIsFullScreen=" + mIsFullScreen + '\''
                + ", mExpTag=" + mExpTag
                + ", mWatchTimeSecond=" + mWatchTimeSecond
                + ", mDrawChanceId=" + mDrawChanceId
                + ", mPrivilegeId=" + mPrivilegeId
                + '}';
    }

    @NonNull
    public String getHeaderUrl() {
        // Same sentinel check as in toString: a hook answer replaces the stored URL.
        Object result = PatchProxy.apply(this, KoiDetailLaunchParams.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // The @NonNull contract depends on this call mapping a null URL to a non-null string.
        return StringUtils.emptyIfNull(mHeaderUrl);
    }
}
