/*
 * Wraps one feed and answers questions about it by looking up the meta parts attached to that
 * feed, so every getter reads through mEntity at call time rather than from copied fields. Common
 * fields go through a helper that attaches a new CommonMeta on first use, media checks combine the
 * feed's class with its image or video meta, and identity rests on the photo id alone.
 */
package com.velbeno.gifshow.entity;

import android.text.TextUtils;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.feed.PhotoType;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CaptionSearchInfo;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.log.model.FeedLogCtx;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * A feed item as lists and screens hold it: the feed itself (mEntity) with shortcuts to its parts.
 */
public class QPhoto implements Serializable {

    /**
     * Every getter dereferences it and the constructor accepts null, so a QPhoto built on null
     * throws on its first lookup.
     */
    public BaseFeed mEntity;

    /** The upload state of a photo the user posts; null for a photo from the server. */
    public com.velbeno.gifshow.postwork.PostStatus mFeedStatus;

    public QPhoto(BaseFeed entity) {
        mEntity = entity;
    }

    public com.velbeno.gifshow.postwork.PostStatus getFeedStatus() {
        return mFeedStatus;
    }

    public BaseFeed getEntity() {
        return mEntity;
    }

    private CommonMeta common() {
        // A missing CommonMeta is created and stored on the feed, so the setters below persist,
        // and even a plain getter such as getExpTag leaves the feed holding a new meta.
        CommonMeta meta = mEntity.get(CommonMeta.class);
        if (meta == null) {
            meta = new CommonMeta();
            mEntity.set(meta);
        }
        return meta;
    }

    public String getPhotoId() {
        return mEntity.getId();
    }

    public feed.CoronaFeedVipInfo getCoronaFeedVipInfo() {
        // Null when the feed carries no such part; getPhotoMeta and getUser behave the same, and
        // getUserId passes that null on.
        return mEntity.get(feed.CoronaFeedVipInfo.class);
    }

    public PhotoMeta getPhotoMeta() {
        return mEntity.get(PhotoMeta.class);
    }

    public User getUser() {
        return mEntity.get(User.class);
    }

    public String getUserId() {
        User user = getUser();
        return user == null ? null : user.getId();
    }

    public boolean isMine() {
        // An empty or missing user id never counts as mine, even when the current user's id is
        // empty too.
        return !TextUtils.isEmpty(getUserId()) && TextUtils.equals(getUserId(), QCurrentUser.ME.getId());
    }

    public String getExpTag() {
        return common().mExpTag;
    }

    public String getServerExpTag() {
        return common().mServerExpTag;
    }

    public FeedLogCtx getFeedLogCtx() {
        return common().mFeedLogCtx;
    }

    public int getPosition() {
        return common().mPosition;
    }

    public void setPositionInPage(int position) {
        common().mPosition = position;
    }

    public int getSource() {
        return common().mSource;
    }

    public void setSource(int source) {
        common().mSource = source;
    }

    public void setFeedStreamType(int feedStreamType) {
        common().mFeedStreamType = feedStreamType;
    }

    public void setListLoadSequenceID(String listLoadSequenceId) {
        common().mListLoadSequenceID = listLoadSequenceId;
    }

    public String getSearchSessionId() {
        return common().mSearchSessionId;
    }

    public String getTransferParam() {
        return common().mTransferParam;
    }

    public CaptionSearchInfo getCaptionSearchInfo() {
        return common().mCaptionSearchInfo;
    }

    public boolean isArticle() {
        return PhotoType.fromFeed(mEntity) == PhotoType.ARTICLE_FEED;
    }

    public int numberOfComments() {
        PhotoMeta meta = getPhotoMeta();
        // No PhotoMeta reads as zero comments, and isAllowPhotoDownload below likewise reads it as
        // false.
        return meta == null ? 0 : meta.mCommentCount;
    }

    public boolean isAllowPhotoDownload() {
        PhotoMeta meta = getPhotoMeta();
        return meta != null && meta.mAllowPhotoDownload;
    }

    public boolean isVideoType() {
        return mEntity instanceof VideoFeed;
    }

    public boolean isImageType() {
        return mEntity instanceof ImageFeed;
    }

    public boolean isLiveStream() {
        return mEntity instanceof LiveStreamFeed;
    }

    public boolean isUnknownType() {
        // True for any feed that is neither a VideoFeed nor an ImageFeed; it does not consult
        // isLiveStream.
        return !isVideoType() && !isImageType();
    }

    public boolean isAtlasPhotos() {
        ImageMeta meta = mEntity.get(ImageMeta.class);
        return isImageType() && meta != null && meta.isAtlasPhotos();
    }

    public boolean isLongPhotos() {
        ImageMeta meta = mEntity.get(ImageMeta.class);
        return isImageType() && meta != null && meta.isLongPhotos();
    }

    /** A picture item that is neither an atlas nor a long picture. */
    public boolean isSinglePhoto() {
        return isImageType() && !isAtlasPhotos() && !isLongPhotos();
    }

    /** A sung song: a video whose music is the item's subject. */
    public boolean isKtvSong() {
        VideoMeta meta = mEntity.get(VideoMeta.class);
        return isVideoType() && meta != null && meta.mIsMusicFeed;
    }

    public long getVideoDuration() {
        VideoMeta meta = mEntity.get(VideoMeta.class);
        if (meta == null) {
            return 0;
        }
        // A fusion info's duration takes precedence over the video's own, which
        // getVideoMetaDuration returns unconditionally; no VideoMeta gives 0 in both.
        return meta.mFusionInfo != null ? meta.mFusionInfo.mDuration : meta.mDuration;
    }

    public long getVideoMetaDuration() {
        VideoMeta meta = mEntity.get(VideoMeta.class);
        return meta == null ? 0 : meta.mDuration;
    }

    /** The first address of the video, or null. */
    public String getDefaultVideoCdnUrl() {
        VideoMeta meta = mEntity.get(VideoMeta.class);
        // Only the first entry is tried: with addresses [null, b] the result is null, not b.
        if (meta == null || meta.mVideoUrls == null || meta.mVideoUrls.length == 0) {
            return null;
        }
        CDNUrl url = meta.mVideoUrls[0];
        return url == null ? null : url.getUrl();
    }

    @Override
    public boolean equals(Object o) {
        // Two photos with the same id are equal whatever their feeds hold, and two with null ids
        // are equal too, which matches hashCode giving 0 for a null id.
        return o instanceof QPhoto && TextUtils.equals(getPhotoId(), ((QPhoto) o).getPhotoId());
    }

    @Override
    public int hashCode() {
        String id = getPhotoId();
        return id == null ? 0 : id.hashCode();
    }
}
