package com.kwai.video.waynelive.listeners;

/** Stand-in for the live player SDK's render listener (not served). */
public interface LivePlayerRenderListener {
    void onVideoRenderingStart();

    void onAudioRenderingStart();

    void onLivePlayViewShow();

    void onRenderingStartAfterResume();

    void onSwitchToAudioStreamFromVideoStream();

    void onSwitchToVideoStreamFromAudioStream();

    void onVideoRenderingBufferingStart();

    void onVideoRenderingBufferingEnd();
}
