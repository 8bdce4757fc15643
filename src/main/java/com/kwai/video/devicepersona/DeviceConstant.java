package com.kwai.video.devicepersona;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The value sets that the benchmark configs are keyed by. */
public final class DeviceConstant {
    private DeviceConstant() {
    }

    /** A decoder's codec, as the force-test config names it. */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({"avc", "hevc"})
    public @interface CODEC_TYPE {
    }

    /** A video's long edge in pixels. */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({960, 1280, 1920, 3840})
    public @interface LONG_EDGE_TYPE {
    }
}
