package com.kwai.video.hodor;

/**
 * Stand-in for the native engine's preload of one representation of an adaptive VOD manifest (the
 * engine is not here): it fetches the chosen representation's URL (see UrlPreloadTask).
 */
public class VodAdaptivePreloadPriorityTask extends UrlPreloadTask {
    public final int selectedRepId;
    public long preloadDurationMs;
    public long maxPreloadBytes;
    public long minPreloadBytes;

    public VodAdaptivePreloadPriorityTask(String url, String cacheKey, int selectedRepId) {
        super(url, cacheKey);
        this.selectedRepId = selectedRepId;
    }

    public int getSelectedRepId() {
        return selectedRepId;
    }

    public void setPreloadDurationMs(long durationMs) {
        this.preloadDurationMs = durationMs;
    }

    public void setMaxPreloadBytes(long bytes) {
        this.maxPreloadBytes = bytes;
    }

    public void setMinPreloadBytes(long bytes) {
        this.minPreloadBytes = bytes;
    }

    /** What the adaptive selection starts from: the device, the manifest type and the network. */
    public static class VodAdaptiveInit {
        public boolean lowDevice;
        public int clarityScore;
        public int switchCode;
        public int manifestType;
        public String rateConfig;
        public boolean enableAegonNetSpeed;
        public int signalStrength;
        public int netType;
        public int devResWidth;
        public int devResHeigh;
    }
}
