package com.kwai.kve;

import java.nio.ByteBuffer;

/**
 * One analysed video frame: its planes and sizes, rotation, time, the faces and scene data found
 * in it, and the error of its analysis.
 */
public interface FrameResult {
    int getDecodeHeight();

    int getDecodeWidth();

    FaceData[] getFaceData();

    int getFaceNumber();

    ByteBuffer[] getFrameData();

    int[] getLineSizes();

    int getOriginalHeight();

    int getOriginalWidth();

    Rotation getRotation();

    float[][] getSceneData();

    String getSceneDataString();

    double getTimeStamp();

    ErrorInfo getErrorInfo();
}
