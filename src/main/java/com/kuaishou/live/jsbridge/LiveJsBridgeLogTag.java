package com.kuaishou.live.jsbridge;

/**
 * Log tags of the live-room JS bridge.
 */
public final class LiveJsBridgeLogTag {
    public static final String COMMON = "LiveJsBridge";

    private LiveJsBridgeLogTag() {
    }
}
