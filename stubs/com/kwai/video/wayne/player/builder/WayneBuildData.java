// Stands in for the video player SDK's player build data (com.kwai.video.wayne.player.builder):
// the business tag a player is built for and the settings the app gives it (media source, A-B loop,
// codec policy). No player runs on this host.
package com.kwai.video.wayne.player.builder;

import android.media.MediaDataSource;

public class WayneBuildData {
    public final String bizTag;
    public String bizFt;
    public int startPlayType;
    public int mediaCodecPolicy;
    public long abLoopStart = -1L;
    public long abLoopEnd = -1L;
    public int abLoopCount;
    public MediaDataSource mediaDataSource;
    public String normalUrl;
    public int normalUrlType;
    public int adaptiveNetworkType;
    public String modelPath;
    public String mp4AbrModelPath;
    public boolean enableCacheSeek;
    public String bizType;
    public float manifestSelectPrefetchedRepThreshold;
    public int maxSpeedKbps = -1;

    public WayneBuildData(String bizTag) {
        this.bizTag = bizTag;
    }

    public WayneBuildData setBizFt(String bizFt) {
        this.bizFt = bizFt;
        return this;
    }

    public WayneBuildData setStartPlayType(int startPlayType) {
        this.startPlayType = startPlayType;
        return this;
    }

    public WayneBuildData setMediaCodecPolicy(int mediaCodecPolicy) {
        this.mediaCodecPolicy = mediaCodecPolicy;
        return this;
    }

    /** Plays from start to end (ms) count times; the last argument is the SDK's own flag. */
    public WayneBuildData setAbLoopCount(long start, long end, int count, boolean enabled) {
        this.abLoopStart = start;
        this.abLoopEnd = end;
        this.abLoopCount = count;
        return this;
    }

    public WayneBuildData setMediaDataSource(MediaDataSource source) {
        this.mediaDataSource = source;
        return this;
    }

    public WayneBuildData setNormalUrl(String url, int type) {
        this.normalUrl = url;
        this.normalUrlType = type;
        return this;
    }

    public WayneBuildData setAdaptiveNetworkType(int type) {
        this.adaptiveNetworkType = type;
        return this;
    }

    public WayneBuildData setModelPath(String path) {
        this.modelPath = path;
        return this;
    }

    public WayneBuildData setMp4AbrModelPath(String path) {
        this.mp4AbrModelPath = path;
        return this;
    }

    public WayneBuildData setEnableCacheSeek(boolean enabled) {
        this.enableCacheSeek = enabled;
        return this;
    }

    public WayneBuildData setBizType(String bizType) {
        this.bizType = bizType;
        return this;
    }

    public WayneBuildData setManifestSelectPrefetchedRepThreshold(float threshold) {
        this.manifestSelectPrefetchedRepThreshold = threshold;
        return this;
    }

    public WayneBuildData setMaxSpeedKbps(int kbps) {
        this.maxSpeedKbps = kbps;
        return this;
    }
}
