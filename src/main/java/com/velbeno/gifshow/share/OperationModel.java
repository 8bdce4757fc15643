package com.velbeno.gifshow.share;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.model.CoverRequest;
import app.share4.ShareTarget;

/**
 * What one share panel shares: its kind, the feed it is about, which operations it allows, and the
 * share texts and cover requests that the server gave per platform (by platform name; the entry
 * under "" serves every platform without one of its own).
 */
public class OperationModel {

    /** The kind of thing shared. */
    public enum Type {
        PHOTO,
        PROFILE,
        LIVE_PLAY,
        LIVE_PUSH,
        H5,
        PAGE,
        MULTI_PHOTO,
        GROUP_CODE_SHARE,
        PUBLIC_GROUP,
        SHARE_USER_GROUP,
        COMMON_SHARE,
        PHOTO_COMMENT
    }

    private final Type mType;
    private final BaseFeed mFeed;
    private final Set<KwaiOp> mOperations = EnumSet.noneOf(KwaiOp.class);
    private final Map<String, CoverRequest> mCoverRequests = new HashMap<>();
    private final Map<String, CoverRequest.ShareImageSource> mImageSources = new HashMap<>();

    public boolean h5LinkEnabled;
    public boolean liveLinkEnabled;
    public boolean photoShareable = true;
    public boolean profileShareable = true;

    public OperationModel(Type type, BaseFeed feed) {
        this.mType = type;
        this.mFeed = feed;
    }

    public Type getType() {
        return mType;
    }

    /** The feed shared, or null when the share is not about a feed. */
    public BaseFeed getFeed() {
        return mFeed;
    }

    public boolean isPhotoShareable() {
        return photoShareable;
    }

    public boolean isProfileShareable() {
        return profileShareable;
    }

    /** Allows an operation on this share. */
    public OperationModel allow(KwaiOp op) {
        mOperations.add(op);
        return this;
    }

    public boolean supports(KwaiOp op) {
        return mOperations.contains(op);
    }

    /** Keeps the server's cover request and share texts for a platform ("" for every platform). */
    public void putShareInfo(String platformName, CoverRequest request, CoverRequest.ShareImageSource source) {
        mCoverRequests.put(platformName, request);
        mImageSources.put(platformName, source);
    }

    public CoverRequest findCoverRequest(ShareTarget target) {
        return lookup(mCoverRequests, target);
    }

    public CoverRequest getCoverRequest(ShareTarget target) {
        return findCoverRequest(target);
    }

    public CoverRequest.ShareImageSource findImageSource(ShareTarget target) {
        return lookup(mImageSources, target);
    }

    public CoverRequest.ShareImageSource getImageSource(ShareTarget target) {
        return findImageSource(target);
    }

    public CoverRequest.ShareImageSource getShareInfo(ShareTarget target) {
        return findImageSource(target);
    }

    /** The share's cover image, once made: shared as the picture and shown as a card's thumbnail. */
    public java.io.File cover;
    /** The cover as first made. */
    public java.io.File originalCover;
    /** The picture an image share sends, made from the cover; null when the cover itself is sent. */
    public java.io.File shareFile;
    /** The user a profile share is about. */
    public com.kwai.framework.model.user.User user;
    /** The tag a tag page's share is about, drawn on its cover. */
    public TagDetail tagDetail;
    /** The mini-program a WeChat share opens, when the page gives one. */
    public CoverRequest.ShareImageSource miniProgramInfo;

    public CoverRequest.ShareImageSource getMiniProgramInfo() {
        return miniProgramInfo;
    }

    public java.io.File getCover() {
        return cover;
    }

    public void setCover(java.io.File cover) {
        this.cover = cover;
    }

    public void setCoverFile(java.io.File cover) {
        this.cover = cover;
    }

    /** Sets the picture that an image share sends, when it differs from the cover. */
    public void setShareFile(java.io.File shareFile) {
        this.shareFile = shareFile;
    }

    /** The feed shared (getFeed). */
    public BaseFeed getPhoto() {
        return mFeed;
    }

    public void setOriginalCover(java.io.File originalCover) {
        this.originalCover = originalCover;
    }

    public java.io.File getImageFile() {
        return shareFile != null ? shareFile : cover;
    }

    public java.io.File getCoverFile() {
        return cover;
    }

    private static <T> T lookup(Map<String, T> byPlatform, ShareTarget target) {
        T value = target != null ? byPlatform.get(target.getPlatformName()) : null;
        return value != null ? value : byPlatform.get("");
    }
}
