package com.kwai.video.waynelive.listeners;

/** Stand-in for the live player SDK's buffering listener (not served). */
public interface LivePlayerBufferListener {
    void onBufferStart();

    void onBufferEnd();
}
