/*
 * Builds realtime-log cache entries: a custom event is always kept with sample ratio 1.0, while
 * rtLog keeps the ratio it is given.
 */
package com.kwai.adclient.kscommerciallogger;

/** Builds the cached realtime-log events of the logger. */
public final class RTLogCacheBuilder {

    private RTLogCacheBuilder() {
    }

    public static RTLogCache customEvent(String key, String msg) {
        return new RTLogCache(true, 1.0f, key, msg);
    }

    public static RTLogCache rtLog(float sampleRatio, String key, String content) {
        return new RTLogCache(false, sampleRatio, key, content);
    }
}
