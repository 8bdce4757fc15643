package com.kwai.kve;

/**
 * One frame's video feature inference result, as the native runInference returns it.
 */
public class VideoFeatureResult {
}
