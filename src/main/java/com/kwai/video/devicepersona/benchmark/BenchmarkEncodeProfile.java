package com.kwai.video.devicepersona.benchmark;

import android.media.MediaCodecInfo;

/**
 * The encoder profile a benchmark encode used; the value is the codec's profile constant.
 */
public enum BenchmarkEncodeProfile {
    BASELINE(MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);

    private final int value;

    BenchmarkEncodeProfile(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
