package com.kwai.kve;

/**
 * Told of the voice a smart edit task detects in its videos.
 */
public interface VoiceDetectorCallback {
}
