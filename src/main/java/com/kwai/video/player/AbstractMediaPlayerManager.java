package com.kwai.video.player;

/**
 * Background muting of this process's players: the native players read mutedOnBackground when
 * they render audio.
 */
public final class AbstractMediaPlayerManager {
    private static final AbstractMediaPlayerManager INSTANCE = new AbstractMediaPlayerManager();

    public volatile boolean mutedOnBackground;

    public static AbstractMediaPlayerManager getInstance() {
        return INSTANCE;
    }

    public void muteOnBackGround() {
        mutedOnBackground = true;
    }

    public void unMuteOnBackGround() {
        mutedOnBackground = false;
    }
}
