package com.kwai.adclient.kscommerciallogger;

/**
 * A realtime-log event kept while the host has not installed its realtime callback yet: either a
 * custom event (key, message) or a sampled realtime log (ratio, key, content).
 */
public class RTLogCache {

    public final boolean customEvent;
    public final float sampleRatio;
    public final String key;
    public final String content;

    public RTLogCache(boolean customEvent, float sampleRatio, String key, String content) {
        this.customEvent = customEvent;
        this.sampleRatio = sampleRatio;
        this.key = key;
        this.content = content;
    }
}
