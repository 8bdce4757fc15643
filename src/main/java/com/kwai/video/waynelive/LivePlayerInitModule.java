package com.kwai.video.waynelive;

import com.kwai.video.waynelive.mediaplayer.LivePlayerConfigProvider;

/** The live player's app-side settings; this app holds nothing back for sensitive content. */
public final class LivePlayerInitModule {
    private static final LivePlayerConfigProvider config = () -> 0;

    private LivePlayerInitModule() {
    }

    public static LivePlayerConfigProvider getConfig() {
        return config;
    }
}
