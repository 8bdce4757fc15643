/*
 * Value type naming each entry a share panel can offer, as an id paired with an action string,
 * plus a fixed set of shared constants. Equality, hash and text form depend only on those two
 * strings, so separately built instances with the same pair behave as one in sets and maps. The
 * companion exposes two of the constants through getters. equals, hashCode and toString first
 * offer the call to PatchProxy and return its value whenever it is something other than
 * PatchProxyResult.class.
 */
package app.share4;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareElement {
    @NotNull
    public static final ShareElementCompanion Companion = new ShareElementCompanion(null);
    @NotNull
    public static final ShareElement IM = new ShareElement("IM", "im");
    @NotNull
    public static final ShareElement PLAYER_HOLDER = new ShareElement("PLAYER_HOLDER", "placeholder");
    @NotNull
    public static final ShareElement COPY_LINK = new ShareElement("COPY_LINK", "copyLink");
    @NotNull
    public static final ShareElement FACE_TO_FACE_QRCODE = new ShareElement("FACE_TO_FACE_QRCODE", "faceToFaceQRCode");
    @NotNull
    public static final ShareElement MOMENT = new ShareElement("MOMENT", "moment");
    @NotNull
    public static final ShareElement PHOTO_SAME_FRAME = new ShareElement("PHOTO_SAME_FRAME", "photoSameFrame");
    @NotNull
    public static final ShareElement PHOTO_FOLLOW_SHOOT = new ShareElement("PHOTO_FOLLOW_SHOOT", "photoFollowShoot");
    @NotNull
    public static final ShareElement PHOTO_CHORUS = new ShareElement("PHOTO_CHORUS", "photoChorus");
    @NotNull
    public static final ShareElement VIDEO_RECREATION = new ShareElement("VIDEO_RECREATION", "videoReCreation");
    @NotNull
    public static final ShareElement VIDEO_DISABLE_RECREATION = new ShareElement("VIDEO_DISABLE_RECREATION", "videoDisableReCreation");
    @NotNull
    public static final ShareElement DOWNLOAD = new ShareElement("DOWNLOAD", "download");
    @NotNull
    public static final ShareElement DOWNLOAD_DISABLE = new ShareElement("DOWNLOAD_DISABLE", "downloadDisable");
    @NotNull
    public static final ShareElement PHOTO_SET_QUALITY = new ShareElement("PHOTO_SET_QUALITY", "photoSetQuality");
    @NotNull
    public static final ShareElement PHOTO_REWARDV2 = new ShareElement("PHOTO_REWARDV2", "photoRewardv2");
    @NotNull
    public static final ShareElement THANOS_PHOTO_ALLOW_REWARD_OPEN = new ShareElement("THANOS_PHOTO_ALLOW_REWARD_OPEN", "thanosPhotoAllowRewardOpen");
    @NotNull
    public static final ShareElement THANOS_PHOTO_ALLOW_REWARD_CLOSE = new ShareElement("THANOS_PHOTO_ALLOW_REWARD_CLOSE", "thanosPhotoAllowRewardClose");
    @NotNull
    public static final ShareElement WALL_PAPER_ENTRANCE = new ShareElement("WALL_PAPER_ENTRANCE", "wallPaperEntrance");
    @NotNull
    public static final ShareElement FANS_TOP = new ShareElement("FANS_TOP", "fansTop");
    @NotNull
    public static final ShareElement PHOTO_COLLECT = new ShareElement("PHOTO_COLLECT", "photoCollect");
    @NotNull
    public static final ShareElement PHOTO_COLLECTED = new ShareElement("PHOTO_COLLECTED", "photoCollected");
    @NotNull
    public static final ShareElement FANS_TOP_OTHER = new ShareElement("FANS_TOP_OTHER", "fansTopOther");
    @NotNull
    public static final ShareElement PHOTO_MUSIC = new ShareElement("PHOTO_MUSIC", "photoMusic");
    @NotNull
    public static final ShareElement PHOTO_QUESTION = new ShareElement("PHOTO_QUESTION", "photoQuestion");
    @NotNull
    public static final ShareElement AUTHOR_UNFOLLOW = new ShareElement("AUTHOR_UNFOLLOW", "authorUnfollow");
    @NotNull
    public static final ShareElement PHOTO_INFORM = new ShareElement("PHOTO_INFORM", "photoInform");
    @NotNull
    public static final ShareElement PHOTO_DISLIKE = new ShareElement("PHOTO_DISLIKE", "photoDislike");
    @NotNull
    public static final ShareElement AUTHOR_BLACK = new ShareElement("AUTHOR_BLACK", "authorBlack");
    @NotNull
    public static final ShareElement PLAY_FEEDBACK = new ShareElement("PLAY_FEEDBACK", "playFeedback");
    @NotNull
    public static final ShareElement LIVE_REPORT = new ShareElement("LIVE_REPORT", "liveReport");
    @NotNull
    public static final ShareElement LIVE_PROMOTION = new ShareElement("LIVE_PROMOTION", "livePromotion");
    @NotNull
    public static final ShareElement LIVE_STREAM_FRAGMENT = new ShareElement("LIVE_STREAM_FRAGMENT", "liveStreamFragment");
    @NotNull
    public static final ShareElement LIVE_SHARE_FOLLOWER = new ShareElement("LIVE_SHARE_FOLLOWER", "liveShareFollower");
    @NotNull
    public static final ShareElement SHARE_HISTORY = new ShareElement("SHARE_HISTORY", "shareHistory");
    // Same id and action URL as PHOTO_DISLIKE.
    @NotNull
    public static final ShareElement PHOTO_DISLIKE_ALIAS = new ShareElement("PHOTO_DISLIKE", "photoDislike");
    @NotNull
    public static final ShareElement EDIT_PHOTO = new ShareElement("EDIT_PHOTO", "editPhoto");
    @NotNull
    public static final ShareElement CHANGE_TO_PUBLIC = new ShareElement("CHANGE_TO_PUBLIC", "changeToPublic");
    @NotNull
    public static final ShareElement CHANGE_TO_PRIVATE = new ShareElement("CHANGE_TO_PRIVATE", "changeToPrivate");
    @NotNull
    public static final ShareElement DELETE_PHOTO = new ShareElement("DELETE_PHOTO", "deletePhoto");
    @NotNull
    public static final ShareElement QUALITY_FEEDBACK = new ShareElement("QUALITY_FEEDBACK", "qualityFeedback");
    @NotNull
    public static final ShareElement ALLOW_DOWNLOAD = new ShareElement("ALLOW_DOWNLOAD", "allowDownload");
    @NotNull
    public static final ShareElement DENY_DOWNLOAD = new ShareElement("DENY_DOWNLOAD", "denyDownload");
    @NotNull
    public static final ShareElement PHOTO_SET_TOP = new ShareElement("PHOTO_SET_TOP", "photoSetTop");
    @NotNull
    public static final ShareElement PHOTO_CANCEL_TOP = new ShareElement("PHOTO_CANCEL_TOP", "photoCancelTop");
    @NotNull
    public static final ShareElement COMMENT_ALLOW_FRIEND = new ShareElement("COMMENT_ALLOW_FRIEND", "commentAllowFriend");
    @NotNull
    public static final ShareElement COMMENT_ALLOW_ANYONE = new ShareElement("COMMENT_ALLOW_ANYONE", "commentAllowAnyone");
    @NotNull
    public static final ShareElement FRIENDS_TAB_REMOVE = new ShareElement("FRIENDS_TAB_REMOVE", "friendsTabRemove");
    @NotNull
    public static final ShareElement PLAYER_PORTRAIT_VIEW_LATER = new ShareElement("PLAYER_PORTRAIT_VIEW_LATER", "viewLater");
    /**
     * Second half of the identity; equals and hashCode read it after id.
     */
    @NotNull
    public final String actionUrl;
    @NotNull
    public final String id;

    @NotNull
    public final String getActionUrl() {
        return this.actionUrl;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    /**
     * Both strings are required: a null id or actionUrl throws from the Intrinsics checks before
     * any field is set, so getId and getActionUrl never return null.
     */
    public ShareElement(@NotNull String id, @NotNull String actionUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(actionUrl, "actionUrl");
        this.id = id;
        this.actionUrl = actionUrl;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A non-default PatchProxy result decides equality outright. Otherwise the checks run in
        // order: identity, then type, then id, then actionUrl, and the first mismatch returns
        // false.
        Object apply = PatchProxy.applyOneRefs(obj, this, ShareElement.class, "5");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareElement)) {
            return false;
        }
        ShareElement other = (ShareElement) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionUrl, other.actionUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, ShareElement.class, "4");
        // Combines the two hashes as id*31 + actionUrl, consistent with equals. Example for IM:
        // "IM".hashCode() is 73*31+77 = 2340 and "im".hashCode() is 105*31+109 = 3364, giving
        // 2340*31+3364 = 75904.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (this.id.hashCode() * 31) + this.actionUrl.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, ShareElement.class, "3");
        // Without a PatchProxy value this yields text such as ShareElement(id=IM, actionUrl=im).
        return apply != PatchProxyResult.class ? (String) apply : "ShareElement(id=" + this.id + ", actionUrl=" + this.actionUrl + ")";
    }

    /**
     * Holds no state; its getters return the same shared instances as the static fields, so
     * getPlayerHolder() == PLAYER_HOLDER is true.
     */
    public static final class ShareElementCompanion {
        public ShareElementCompanion() {
        }

        public ShareElementCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final ShareElement getPlayerHolder() {
            return ShareElement.PLAYER_HOLDER;
        }

        @NotNull
        public final ShareElement getEditPhoto() {
            return ShareElement.EDIT_PHOTO;
        }
    }
}
