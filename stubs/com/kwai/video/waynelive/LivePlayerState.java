package com.kwai.video.waynelive;

/** Stand-in for the live player SDK's player states (not served). */
public enum LivePlayerState {
    IDLE, PREPARING, PLAYING, STOP, DESTROY
}
