package com.kwai.video.waynelive.mediaplayer;

/** Settings that the app hands to the live player. */
public interface LivePlayerConfigProvider {
    /** Score below which pre-pulling is held back for sensitive content. */
    int getAntiSensitiveScore();
}
