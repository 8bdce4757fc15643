/*
 * Holds the live-stream pre-pull settings read from the switch provider's JSON, and decides for
 * each stream whether to pre-pull video and whether to prefetch. Companion.fromString builds an
 * instance and then fills the two values that come from outside the JSON. shouldPrePullVideo and
 * shouldPrefetch each compute their decision once, store it in needPrePullVideo or needPrefetch,
 * and return the stored value on later calls. The video decision first records sceneType from the
 * caller's map. The per-network and duration lookups match entries on both biz and that sceneType,
 * so they depend on it being set first. Many methods first ask PatchProxy, and when it returns
 * something other than PatchProxyResult.class, they return that instead of running their own body.
 */
package com.kwai.video.waynelive;

import com.kwai.player.KwaiSwitchProvider;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.hodor.NetworkMonitor;
import com.kwai.video.player.pragma.DebugLog;
import com.kwai.video.waynelive.mediaplayer.LivePlayerConfigProvider;

import json.JsonParserBuilder;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import markers.StateField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import collections.ListUtils;

@Metadata
public final class PrePullConfig {

    /**
     * Single shared instance that carries the fromString factory.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Master switch: when false, ifPrePullVideoAllowInner returns 0 before it reads the caller's
     * map.
     */
    @SerializedName("enable")
    public boolean enablePrePull;
    @SerializedName("audioOnly")
    public boolean enableAudioOnly;
    /**
     * Configured loop limit that shouldLoop compares against hasLoopCnt.
     */
    @SerializedName("loopCnt")
    @StateField
    public int loopCnt;

    /**
     * Counter that shouldLoop compares against loopCnt; toString also prints it.
     */
    @StateField
    public int hasLoopCnt;
    @SerializedName("repeatInterval")
    public int intervalTime;

    /**
     * Biz names allowed video-last pre-pull, read by isVideoPullLastBiz. A first entry of "-1"
     * admits any biz, and a null list admits none.
     */
    @SerializedName("videoPullLastBizList")
    @Nullable
    public List<String> videoPullLastBizList;

    /**
     * Scene types that isSceneAllowMobilePrePull accepts; a null list lifts both the scene check
     * and the score check.
     */
    @SerializedName("videoLastMobileNetSceneTypeAllow")
    @Nullable
    public List<String> videoLastMobileNetSceneTypeAllow;

    /**
     * Entries chosen by getVideoLastNetModel when the net type is 2.
     */
    @SerializedName("videoLast4GLimit")
    @Nullable
    public List<VideoLastNetModel> videoLast4GLimit;

    /**
     * Entries chosen by getVideoLastNetModel when the net type is 5.
     */
    @SerializedName("videoLast5GLimit")
    @Nullable
    public List<VideoLastNetModel> videoLast5GLimit;

    /**
     * Entries chosen by getVideoLastNetModel for any net type other than 2 or 5.
     */
    @SerializedName("videoLastWiFiLimit")
    @Nullable
    public List<VideoLastNetModel> videoLastWiFiLimit;

    @SerializedName("disableAnchorAllow")
    public boolean disableAnchorAllow;

    /**
     * Entries that getVideoLastDurationTimeConfig and getVideoLastDurationValue search by biz and
     * sceneType.
     */
    @SerializedName("videoLastDurationConfig")
    @Nullable
    public List<VideoLastDurationModel> videoLastDurationConfig;

    @SerializedName("videoLastTrafficLimit")
    public long videoLastTrafficLimit;

    @SerializedName("videoLastHalfDropCnt")
    public int videoLastHalfDropCnt;

    @SerializedName("VideoLastAdaptiveHalfDrop")
    public int VideoLastAdaptiveHalfDrop;

    @SerializedName("prefetch")
    public boolean prefetch;

    /**
     * Biz list for isPrefetchBiz, with the same "-1" and null rules as videoPullLastBizList.
     */
    @SerializedName("prefetchBizList")
    @Nullable
    public List<String> prefetchBizList;

    /**
     * isSceneAllowMobilePrePull refuses when antiSensitiveScore is below this value; the
     * constructor default is -100.0.
     */
    @SerializedName("antiSensitiveScoreThreshold")
    public double antiSensitiveScoreThreshold;

    /**
     * Copied by fromString from the LivePlayerInitModule config rather than from the JSON.
     */
    @StateField
    public double antiSensitiveScore;

    /**
     * One rule in a per-network list. biz and scene are the match keys, time is a period string
     * passed to TimePeriodConfig.isTimeEffective, and score is a "min-max" range read by
     * videoLastNqeScoreAllow.
     */
    @Metadata
    public static final class VideoLastNetModel {

        @SerializedName("biz")
        @Nullable
        public String biz;

        @SerializedName("time")
        @Nullable
        public String time;

        @SerializedName("score")
        @Nullable
        public String score;

        @SerializedName("scene")
        @Nullable
        public String scene;

        public VideoLastNetModel() {
            // When PatchProxy takes over construction, the fields stay null; otherwise all four
            // start as empty strings.
            if (PatchProxy.applyVoid(this, VideoLastNetModel.class, "2")) {
                return;
            }
            this.biz = "";
            this.time = "";
            this.score = "";
            this.scene = "";
        }

        @Nullable
        public final String getBiz() {
            return this.biz;
        }

        @Nullable
        public final String getScene() {
            return this.scene;
        }

        @Nullable
        public final String getScore() {
            return this.score;
        }

        @Nullable
        public final String getTime() {
            return this.time;
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, VideoLastNetModel.class, "1");
            // Prints all four fields in single quotes for logging; PatchProxy may supply the text
            // instead.
            return apply != PatchProxyResult.class ? (String) apply : "VideoLastNetModel(biz='" + this.biz + "', time='" + this.time + "', score='" + this.score + "', scene='" + this.scene + "')";
        }

        public final void setBiz(@Nullable String biz) {
            this.biz = biz;
        }

        public final void setScene(@Nullable String scene) {
            this.scene = scene;
        }

        public final void setScore(@Nullable String score) {
            this.score = score;
        }

        public final void setTime(@Nullable String time) {
            this.time = time;
        }
    }

    /**
     * One duration rule keyed by biz and scene, carrying a time string and an int duration, read
     * by the two getVideoLastDuration methods.
     */
    @Metadata
    public static final class VideoLastDurationModel {

        @SerializedName("biz")
        @Nullable
        public String biz;

        @SerializedName("duration")
        public int duration;

        @SerializedName("time")
        @NotNull
        public String time;

        @SerializedName("scene")
        @NotNull
        public String scene;

        public VideoLastDurationModel() {
            // Same construction rule as VideoLastNetModel; duration keeps its default of 0 in
            // either case.
            if (PatchProxy.applyVoid(this, VideoLastDurationModel.class, "4")) {
                return;
            }
            this.biz = "";
            this.time = "";
            this.scene = "";
        }

        @Nullable
        public final String getBiz() {
            return this.biz;
        }

        public final int getDuration() {
            return this.duration;
        }

        @NotNull
        public final String getScene() {
            return this.scene;
        }

        @NotNull
        public final String getTime() {
            return this.time;
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, VideoLastDurationModel.class, "3");
            return apply != PatchProxyResult.class ? (String) apply : "VideoLastDurationModel(biz='" + this.biz + "', duration='" + this.duration + "', time='" + this.time + ", scene='" + this.scene + "')";
        }

        public final void setBiz(@Nullable String biz) {
            this.biz = biz;
        }

        public final void setDuration(int duration) {
            this.duration = duration;
        }

        public final void setScene(@NotNull String scene) {
            if (PatchProxy.applyVoidOneRefs(scene, this, VideoLastDurationModel.class, "2")) {
                return;
            }
            // Kotlin's check throws on null, which keeps scene non-null as its annotation
            // promises.
            Intrinsics.checkNotNullParameter(scene, "<set-?>");
            this.scene = scene;
        }

        public final void setTime(@NotNull String time) {
            if (PatchProxy.applyVoidOneRefs(time, this, VideoLastDurationModel.class, "1")) {
                return;
            }
            // Same null check as setScene, keeping time non-null.
            Intrinsics.checkNotNullParameter(time, "<set-?>");
            this.time = time;
        }
    }

    /**
     * Set by fromString from the "RTMPrePullVideo" switch, defaulting to true; the constructor
     * also sets it to true.
     */
    @StateField
    public boolean enableRtmPrePullVideo;
    /**
     * Cached video pre-pull decision: -1 means not yet decided, 0 means no, and 1 means yes.
     */
    public int needPrePullVideo;

    /**
     * Holds the start time in ms after setPrePullWaitStartDurationMsStart, then the elapsed ms
     * after setPrePullWaitStartDurationMsEnd.
     */
    @StateField
    public long prePullWaitStartDurationMs;

    /**
     * Scene key that ifPrePullVideoAllowInner derives from the map's "prePullVideo" value; it
     * stays "" until then, so earlier lookups match only entries whose scene is "".
     */
    @StateField
    @NotNull
    public String sceneType;

    @StateField
    public boolean prePullVideoAnchorLimit;
    /**
     * Cached prefetch decision, using the same -1/0/1 meaning as needPrePullVideo.
     */
    public int needPrefetch;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final PrePullConfig fromString(@NotNull KwaiSwitchProvider kwaiSwitchProvider, @NotNull String tag) {
            Object applyTwoRefs = PatchProxy.applyTwoRefs(kwaiSwitchProvider, tag, this, Companion.class, "1");
            if (applyTwoRefs != PatchProxyResult.class) {
                return (PrePullConfig) applyTwoRefs;
            }
            Intrinsics.checkNotNullParameter(kwaiSwitchProvider, "switchProvider");
            Intrinsics.checkNotNullParameter(tag, "tag");
            // A missing switch gives "{}", which parses to an instance that has no list rules.
            String json = kwaiSwitchProvider.getJSON("PlayerLivePrePullConfig", "{}");
            try {
                LivePlayerConfigProvider config = LivePlayerInitModule.getConfig();
                Intrinsics.checkNotNullExpressionValue(config, "LivePlayerInitModule.getConfig()");
                // The parser fills the fields named by @SerializedName; fields without that
                // annotation come from elsewhere.
                PrePullConfig prePullConfig = new JsonParserBuilder().build().fromJson(json, PrePullConfig.class);
                // These two values are not in the JSON, so they are assigned after parsing; a null
                // parse result throws here and is handled by the catch below.
                prePullConfig.antiSensitiveScore = config.getAntiSensitiveScore();
                prePullConfig.enableRtmPrePullVideo = kwaiSwitchProvider.getBoolean("RTMPrePullVideo", true);
                Intrinsics.checkNotNullExpressionValue(prePullConfig, "prePullConfigObj");
                return prePullConfig;
            } catch (Exception e) {
                // Any failure in reading the config, parsing or assigning is logged, and a
                // default-constructed instance is returned, so callers never get null.
                DebugLog.i(tag, " exception to parse prePullConfig: " + json + " exception: " + e.getLocalizedMessage());
                return new PrePullConfig();
            }
        }
    }

    public PrePullConfig() {
        // needPrePullVideo and needPrefetch start at -1 so that the first shouldPrePullVideo or
        // shouldPrefetch call computes them.
        if (PatchProxy.applyVoid(this, PrePullConfig.class, "15")) {
            return;
        }
        antiSensitiveScoreThreshold = -100.0;
        sceneType = "";
        needPrePullVideo = -1;
        needPrefetch = -1;
        enableRtmPrePullVideo = true;
    }

    public final void setPrePullWaitStartDurationMsStart() {
        // Records the time only while the field is 0 or negative, so repeated calls keep the first
        // start time.
        if (PatchProxy.applyVoid(this, PrePullConfig.class, "4") || this.prePullWaitStartDurationMs > 0) {
            return;
        }
        this.prePullWaitStartDurationMs = System.currentTimeMillis();
    }

    public final boolean shouldLoop() {
        // Example: with loopCnt 3, the method returns true for hasLoopCnt 0 through 3 and false
        // from 4 on.
        int loopCnt = this.loopCnt;
        // -1 means loop without limit
        return loopCnt == -1 || loopCnt >= this.hasLoopCnt;
    }

    public final double getAntiSensitiveScoreThreshold() {
        return this.antiSensitiveScoreThreshold;
    }

    public final boolean getDisableAnchorAllow() {
        return this.disableAnchorAllow;
    }

    public final boolean getEnableAudioOnly() {
        return this.enableAudioOnly;
    }

    public final boolean getEnablePrePull() {
        return this.enablePrePull;
    }

    public final int getIntervalTime() {
        return this.intervalTime;
    }

    public final int getNeedPrePullVideo() {
        return this.needPrePullVideo;
    }

    public final int getNeedPrefetch() {
        return this.needPrefetch;
    }

    public final boolean getPrefetch() {
        return this.prefetch;
    }

    @Nullable
    public final List<String> getPrefetchBizList() {
        return this.prefetchBizList;
    }

    @Nullable
    public final List<VideoLastNetModel> getVideoLast4GLimit() {
        return this.videoLast4GLimit;
    }

    @Nullable
    public final List<VideoLastNetModel> getVideoLast5GLimit() {
        return this.videoLast5GLimit;
    }

    public final int getVideoLastAdaptiveHalfDrop() {
        return this.VideoLastAdaptiveHalfDrop;
    }

    @Nullable
    public final List<VideoLastDurationModel> getVideoLastDurationConfig() {
        return this.videoLastDurationConfig;
    }

    public final int getVideoLastHalfDropCnt() {
        return this.videoLastHalfDropCnt;
    }

    @Nullable
    public final List<String> getVideoLastMobileNetSceneTypeAllow() {
        return this.videoLastMobileNetSceneTypeAllow;
    }

    public final long getVideoLastTrafficLimit() {
        return this.videoLastTrafficLimit;
    }

    @Nullable
    public final List<VideoLastNetModel> getVideoLastWiFiLimit() {
        return this.videoLastWiFiLimit;
    }

    @Nullable
    public final List<String> getVideoPullLastBizList() {
        return this.videoPullLastBizList;
    }

    public final void setPrePullWaitStartDurationMsEnd() {
        // Turns the stored start time into elapsed time, e.g. a start at 1000 and an end at 1500
        // store 500. If Start never ran, the field stays 0.
        if (PatchProxy.applyVoid(this, PrePullConfig.class, "5") || this.prePullWaitStartDurationMs <= 0) {
            return;
        }
        this.prePullWaitStartDurationMs = System.currentTimeMillis() - this.prePullWaitStartDurationMs;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, PrePullConfig.class, "14");
        // Labels videoLastTrafficLimit with a "K" suffix; PatchProxy may supply the text instead.
        return apply != PatchProxyResult.class ? (String) apply : "[enable:" + this.enablePrePull + "][audioOnly:" + this.enableAudioOnly + "][loopCnt:" + this.loopCnt + "][hasLoopCnt:" + this.hasLoopCnt + "][repeatInterval:" + this.intervalTime + "][videoLast{[biz:" + this.videoPullLastBizList + "][videoLastMobileNetSceneTypeAllow:" + this.videoLastMobileNetSceneTypeAllow + "][videoLast4GLimit:" + this.videoLast4GLimit + "][videoLast5GLimit:" + this.videoLast5GLimit + "][videoLastWiFiLimit:" + this.videoLastWiFiLimit + "][disableAnchorAllow:" + this.disableAnchorAllow + "][videoLastDurationConfig:" + this.videoLastDurationConfig + "][traffic:" + this.videoLastTrafficLimit + "K][half:" + this.videoLastHalfDropCnt + "][prefetch:" + this.prefetch + "][Biz:" + this.prefetchBizList + "][antiScore:" + this.antiSensitiveScore + "]";
    }

    public final boolean isPrefetchBiz(@Nullable String biz) {
        Object applyOneRefs = PatchProxy.applyOneRefs(biz, this, PrePullConfig.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // A null list gives false. An empty list skips the "-1" check and falls through to
        // ListUtils.contains.
        boolean isPrefetchBiz = false;
        List<String> list = this.prefetchBizList;
        if (list == null) {
            return false;
        }
        // A leading "-1" allows every biz
        if (list.size() > 0 && list.get(0).equals("-1")) {
            return true;
        }
        if (ListUtils.contains(list, biz)) {
            isPrefetchBiz = true;
        }
        return isPrefetchBiz;
    }

    public final boolean isSceneAllowMobilePrePull(int netType) {
        boolean allowed = false;
        Object applyInt = PatchProxy.applyInt(PrePullConfig.class, "7", this, netType);
        if (applyInt != PatchProxyResult.class) {
            return ((Boolean) applyInt).booleanValue();
        }
        // Net type 1 passes without any scene or score check.
        if (netType == 1) {
            return true;
        }
        List<String> list = this.videoLastMobileNetSceneTypeAllow;
        // A missing allow list allows any scene and also skips the score check below.
        if (list == null) {
            return true;
        }
        // Example: with the default threshold of -100.0, a score of -150 refuses and a score of 0
        // goes on to the scene check.
        if (this.antiSensitiveScore < this.antiSensitiveScoreThreshold) {
            return false;
        }
        if (list != null) {
            // Only an exact match of the current sceneType string counts.
            allowed = list.contains(this.sceneType);
        }
        return allowed;
    }

    public final boolean isVideoPullLastBiz(@Nullable String biz) {
        Object applyOneRefs = PatchProxy.applyOneRefs(biz, this, PrePullConfig.class, "8");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        boolean isVideoPullLastBiz = false;
        // Uses the same null, "-1" and membership rules as isPrefetchBiz.
        List<String> list = this.videoPullLastBizList;
        if (list == null) {
            return false;
        }
        // A leading "-1" allows every biz
        if (list.size() > 0 && list.get(0).equals("-1")) {
            return true;
        }
        if (ListUtils.contains(list, biz)) {
            isVideoPullLastBiz = true;
        }
        return isVideoPullLastBiz;
    }

    // Net type 2 selects the 4G limits, 5 the 5G limits, anything else the WiFi limits
    @Nullable
    public final List<VideoLastNetModel> getVideoLastNetModel(int netType) {
        if (netType == 2) {
            return this.videoLast4GLimit;
        }
        return netType != 5 ? this.videoLastWiFiLimit : this.videoLast5GLimit;
    }

    public final void setAntiSensitiveScoreThreshold(double antiSensitiveScoreThreshold) {
        this.antiSensitiveScoreThreshold = antiSensitiveScoreThreshold;
    }

    public final void setDisableAnchorAllow(boolean disableAnchorAllow) {
        this.disableAnchorAllow = disableAnchorAllow;
    }

    public final void setEnableAudioOnly(boolean enableAudioOnly) {
        this.enableAudioOnly = enableAudioOnly;
    }

    public final void setEnablePrePull(boolean enablePrePull) {
        this.enablePrePull = enablePrePull;
    }

    public final void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public final void setNeedPrePullVideo(int needPrePullVideo) {
        this.needPrePullVideo = needPrePullVideo;
    }

    public final void setNeedPrefetch(int needPrefetch) {
        this.needPrefetch = needPrefetch;
    }

    public final void setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
    }

    public final void setPrefetchBizList(@Nullable List<String> prefetchBizList) {
        this.prefetchBizList = prefetchBizList;
    }

    public final void setVideoLast4GLimit(@Nullable List<VideoLastNetModel> videoLast4GLimit) {
        this.videoLast4GLimit = videoLast4GLimit;
    }

    public final void setVideoLast5GLimit(@Nullable List<VideoLastNetModel> videoLast5GLimit) {
        this.videoLast5GLimit = videoLast5GLimit;
    }

    public final void setVideoLastAdaptiveHalfDrop(int videoLastAdaptiveHalfDrop) {
        this.VideoLastAdaptiveHalfDrop = videoLastAdaptiveHalfDrop;
    }

    public final void setVideoLastDurationConfig(@Nullable List<VideoLastDurationModel> videoLastDurationConfig) {
        this.videoLastDurationConfig = videoLastDurationConfig;
    }

    public final void setVideoLastHalfDropCnt(int videoLastHalfDropCnt) {
        this.videoLastHalfDropCnt = videoLastHalfDropCnt;
    }

    public final void setVideoLastMobileNetSceneTypeAllow(@Nullable List<String> videoLastMobileNetSceneTypeAllow) {
        this.videoLastMobileNetSceneTypeAllow = videoLastMobileNetSceneTypeAllow;
    }

    public final void setVideoLastTrafficLimit(long videoLastTrafficLimit) {
        this.videoLastTrafficLimit = videoLastTrafficLimit;
    }

    public final void setVideoLastWiFiLimit(@Nullable List<VideoLastNetModel> videoLastWiFiLimit) {
        this.videoLastWiFiLimit = videoLastWiFiLimit;
    }

    public final void setVideoPullLastBizList(@Nullable List<String> videoPullLastBizList) {
        this.videoPullLastBizList = videoPullLastBizList;
    }

    @Nullable
    public final String getVideoLastDurationTimeConfig(@Nullable String biz) {
        VideoLastDurationModel matched;
        Object applyOneRefs = PatchProxy.applyOneRefs(biz, this, PrePullConfig.class, "9");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // Picks the first entry whose biz and scene both equal the arguments; areEqual treats two
        // nulls as equal, and later duplicates are ignored. Returns that entry's time, or null
        // when there is no list or no match.
        List<VideoLastDurationModel> list = this.videoLastDurationConfig;
        if (list != null) {
            Iterator<VideoLastDurationModel> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    matched = null;
                    break;
                }
                matched = it.next();
                if (Intrinsics.areEqual(matched.getBiz(), biz) && Intrinsics.areEqual(matched.getScene(), this.sceneType)) {
                    break;
                }
            }
            if (matched != null) {
                return matched.getTime();
            }
        }
        return null;
    }

    public final int getVideoLastDurationValue(@Nullable String biz) {
        Object applyOneRefs = PatchProxy.applyOneRefs(biz, this, PrePullConfig.class, "10");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).intValue();
        }
        // Uses the same first-match rule as getVideoLastDurationTimeConfig, but returns the
        // entry's duration, or 0 when nothing matches.
        List<VideoLastDurationModel> list = this.videoLastDurationConfig;
        VideoLastDurationModel videoLastDurationModel = null;
        if (list != null) {
            Iterator<VideoLastDurationModel> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                VideoLastDurationModel next = it.next();
                if (Intrinsics.areEqual(next.getBiz(), biz) && Intrinsics.areEqual(next.getScene(), this.sceneType)) {
                    videoLastDurationModel = next;
                    break;
                }
            }
        }
        if (videoLastDurationModel != null) {
            return videoLastDurationModel.getDuration();
        }
        return 0;
    }

    @NotNull
    public final LivePlayerPrePullType livePrePullType(@Nullable String biz, int netType) {
        Object applyObjectInt = PatchProxy.applyObjectInt(PrePullConfig.class, "11", this, biz, netType);
        if (applyObjectInt != PatchProxyResult.class) {
            return (LivePlayerPrePullType) applyObjectInt;
        }
        // VideoLast needs the biz to be in videoPullLastBizList and, when a period is set for this
        // network and scene, that period to be in effect. Example: a listed biz whose period is
        // not in effect gets AudioOnly, while a listed biz with no period gets VideoLast.
        String videoLastTimePeriod = getVideoLastTimePeriod(biz, netType);
        return (!isVideoPullLastBiz(biz) || (videoLastTimePeriod != null && !TimePeriodConfig.isTimeEffective(videoLastTimePeriod))) ? LivePlayerPrePullType.AudioOnly : LivePlayerPrePullType.VideoLast;
    }

    public final boolean shouldPrePullVideo(@Nullable Map<String, String> map, @Nullable String biz) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(map, biz, this, PrePullConfig.class, "2");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        // Decided once, then cached
        if (this.needPrePullVideo < 0) {
            // Once stored, later calls return the cached answer without reading map or biz again;
            // setNeedPrePullVideo(-1) makes the next call compute it afresh.
            this.needPrePullVideo = ifPrePullVideoAllowInner(map, biz);
        }
        return this.needPrePullVideo == 1;
    }

    @Nullable
    public final String getVideoLastTimePeriod(@Nullable String biz, int netType) {
        VideoLastNetModel matched;
        Object applyObjectInt = PatchProxy.applyObjectInt(PrePullConfig.class, "12", this, biz, netType);
        if (applyObjectInt != PatchProxyResult.class) {
            return (String) applyObjectInt;
        }
        // Finds the first entry in the current network's list whose biz and scene match. A null or
        // empty time gives null, which livePrePullType treats as having no time limit.
        List<VideoLastNetModel> videoLastNetModel = getVideoLastNetModel(netType);
        if (videoLastNetModel != null) {
            Iterator<VideoLastNetModel> it = videoLastNetModel.iterator();
            while (true) {
                if (!it.hasNext()) {
                    matched = null;
                    break;
                }
                matched = it.next();
                if (Intrinsics.areEqual(matched.getBiz(), biz) && Intrinsics.areEqual(matched.getScene(), this.sceneType)) {
                    break;
                }
            }
            if (matched != null) {
                String time = matched.getTime();
                if ((time != null ? time.length() : 0) > 0) {
                    return time;
                }
            }
        }
        return null;
    }

    public final int ifPrePullVideoAllowInner(@Nullable Map<String, String> map, @Nullable String biz) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(map, biz, this, PrePullConfig.class, "3");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Number) applyTwoRefs).intValue();
        }
        // Returns 1 only when every check passes, and 0 otherwise.
        if (!this.enablePrePull) {
            return 0;
        }
        // A null map or a missing "prePullVideo" key falls through to the final return of 0.
        String prePullVideo = map != null ? map.get("prePullVideo") : null;
        if (prePullVideo != null) {
            int parseInt;
            String convertSceneType;
            try {
                // A non-numeric value, or a failure in convertSceneType, returns 0 and leaves
                // sceneType unchanged.
                parseInt = Integer.parseInt(prePullVideo);
                convertSceneType = LiveEveConfig.convertSceneType(parseInt);
                Intrinsics.checkNotNullExpressionValue(convertSceneType, "LiveEveConfig.convertSceneType(prePullVideoInt)");
            } catch (Exception e) {
                return 0;
            }
            // sceneType is stored before the sign check, so a value of 0 or below still sets the
            // scene. It must come before the next two checks, because both match against it.
            this.sceneType = convertSceneType;
            if (parseInt <= 0) {
                return 0;
            }
            // One network reading feeds both checks, so the mobile check and the list choice
            // agree.
            int adaptiveNetType = NetworkMonitor.getAdaptiveNetType();
            if (!isSceneAllowMobilePrePull(adaptiveNetType)) {
                return 0;
            }
            // The two types are compared by their codes; anything other than VideoLast gives 0.
            return livePrePullType(biz, adaptiveNetType).getCode() != LivePlayerPrePullType.VideoLast.getCode() ? 0 : 1;
        }
        return 0;
    }

    public final boolean shouldPrefetch(@Nullable Map<String, String> map, @Nullable String biz) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(map, biz, this, PrePullConfig.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        // A stored 0 or 1 is returned directly, so map and biz are read only on the first call.
        int needPrefetch = this.needPrefetch;
        if (needPrefetch >= 0) {
            return needPrefetch == 1;
        }
        boolean prefetch = this.prefetch;
        // A "prefetch" entry in the map overrides the configured value
        String prefetchValue = map != null ? map.get("prefetch") : null;
        if (prefetchValue != null) {
            // When the key is present, only a value that parses to 1 enables prefetch. "0", "2" or
            // unparseable text disables it, and parse errors are swallowed.
            prefetch = false;
            try {
                if (Integer.parseInt(prefetchValue) == 1) {
                    prefetch = true;
                }
            } catch (Exception e) {
            }
        }
        // Both conditions are needed. Example: with prefetch true in the config and a map value of
        // "0", the result is 0 even for a listed biz.
        boolean prefetchBiz = isPrefetchBiz(biz);
        this.needPrefetch = (prefetch && prefetchBiz) ? 1 : 0;
        return this.needPrefetch == 1;
    }

    public final boolean videoLastNqeScoreAllow(@Nullable String biz, int netType, int nqeScore) {
        Object applyObjectIntInt = PatchProxy.applyObjectIntInt(PrePullConfig.class, "13", this, biz, netType, nqeScore);
        if (applyObjectIntInt != PatchProxyResult.class) {
            return ((Boolean) applyObjectIntInt).booleanValue();
        }
        // A negative nqeScore is always allowed, without any lookup.
        if (nqeScore < 0) {
            return true;
        }
        VideoLastNetModel matched;
        // Uses the same first match on biz and sceneType as getVideoLastTimePeriod.
        List<VideoLastNetModel> videoLastNetModel = getVideoLastNetModel(netType);
        if (videoLastNetModel != null) {
            Iterator<VideoLastNetModel> it = videoLastNetModel.iterator();
            while (true) {
                if (!it.hasNext()) {
                    matched = null;
                    break;
                }
                matched = it.next();
                if (Intrinsics.areEqual(matched.getBiz(), biz) && Intrinsics.areEqual(matched.getScene(), this.sceneType)) {
                    break;
                }
            }
            if (matched != null) {
                List<String> list = null;
                // Score is a "min-max" range
                String score = matched.getScore();
                if (score != null) {
                    // Example: "30-80" splits into "30" and "80", so a score of 25 is refused and
                    // 50 is allowed; both bounds are inclusive. Text with another "-", such as
                    // "-10-50", splits into three parts and the range is skipped.
                    list = StringsKt.split(score, new String[]{"-"}, false, 0);
                }
                if (list != null) {
                    // Only a split with exactly two parts is checked against the score.
                    if ((list.size() == 2 ? list : null) != null) {
                        String min = list.get(0);
                        String max = list.get(1);
                        try {
                            if (Integer.parseInt(min) > nqeScore || Integer.parseInt(max) < nqeScore) {
                                return false;
                            }
                        } catch (Exception e) {
                            // A bound that does not parse allows the score rather than refusing
                            // it.
                            return true;
                        }
                    }
                }
            }
        }
        // No list, no matching entry, a null score or a malformed range all end here and allow the
        // score.
        return true;
    }
}
