/*
 * Holds the video part of a feed item as Gson reads it from JSON, each field bound to the key in
 * its @SerializedName annotation rather than to its Java name. Java serialization writes every
 * field but mMediaManifest, which is transient; Gson's reflective adapter also skips transient
 * fields, so the manifest lives only in memory once set.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.kwai.video.player.mid.manifest.v2.KwaiManifest;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * The video of a video item: its addresses, length and kind.
 */
public class VideoMeta implements Serializable {

    @SerializedName("main_mv_urls")
    public CDNUrl[] mVideoUrls;

    @SerializedName("duration")
    public long mDuration;

    @SerializedName("isLongVideo")
    public boolean mIsLongVideo;

    @SerializedName("isMusicFeed")
    public boolean mIsMusicFeed;

    @SerializedName("hulianFeedId")
    public String mHulianFeedId;

    @SerializedName("sf21WarmupPercent")
    public float mSf21WarmupPercent;

    @SerializedName("tubePhotoPayInfo")
    public TubePhotoPayInfo mTubePhotoPayInfo;

    @SerializedName("isPayCourse")
    public boolean mIsPayCourse;

    @SerializedName("fusionInfo")
    public FusionInfo mFusionInfo;

    /** The player's media manifest, set on the client (FeedUtils.applyMediaManifest). */
    public transient KwaiManifest mMediaManifest;
}
