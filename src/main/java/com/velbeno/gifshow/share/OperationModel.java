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

    /** The image to share as a picture, once made. */
    public java.io.File imageFile;
    /** The cover shown as a card's thumbnail, once made. */
    public java.io.File coverFile;

    public java.io.File getImageFile() {
        return imageFile;
    }

    public java.io.File getCoverFile() {
        return coverFile;
    }

    private static <T> T lookup(Map<String, T> byPlatform, ShareTarget target) {
        T value = target != null ? byPlatform.get(target.getPlatformName()) : null;
        return value != null ? value : byPlatform.get("");
    }
}
