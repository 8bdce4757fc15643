package com.kwai.kve;

/**
 * Told of the scenes a smart edit task detects.
 */
public interface SceneDetectionResultCallback {
}
