package com.kwai.video.waynelive.listeners;

/** Stand-in for the live player SDK's loading listener (not served). */
public interface LiveLoadingListener {
    void beginLoading();

    void stopLoading();
}
