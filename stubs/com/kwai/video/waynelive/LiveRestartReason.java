package com.kwai.video.waynelive;

/** Stand-in for the live player SDK's reasons to restart a play (not served). */
public enum LiveRestartReason {
    ANCHOR_FALL_BACK
}
