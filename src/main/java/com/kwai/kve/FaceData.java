package com.kwai.kve;

/**
 * One face the engine found in a frame.
 */
public class FaceData {
}
