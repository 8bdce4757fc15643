package com.kwai.kve;

/**
 * Receives each frame's inference result from VideoFeatureTask, on its worker thread.
 */
public interface VideoFeatureCallback {
    void notice(long ptsMs, String nodeName, VideoFeatureResult result);
}
