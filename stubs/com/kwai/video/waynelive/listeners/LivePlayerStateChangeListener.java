package com.kwai.video.waynelive.listeners;

import com.kwai.video.waynelive.LivePlayerState;

/** Stand-in for the live player SDK's state listener (not served). */
public interface LivePlayerStateChangeListener {
    void onStateChange(LivePlayerState state);
}
