/*
 * Holds an encode-test plan as eight codec-by-long-edge flags plus a repeat count. The plan is
 * read from JSON through the SerializedName keys and changed by the enable and disable methods,
 * and needTest reports whether any flag is on.
 */
package com.kwai.video.devicepersona.benchmark;

import com.google.gson.annotations.SerializedName;

/**
 * Which codec and long-edge pairs an encode test covers, and how many times each is encoded.
 */
public class AutoTestEncoderResolution {
    @SerializedName("testCount")
    public int testCount;
    @SerializedName("avc960")
    public boolean avc960;
    @SerializedName("avc1280")
    public boolean avc1280;
    @SerializedName("avc1920")
    public boolean avc1920;
    @SerializedName("avc3840")
    public boolean avc3840;
    @SerializedName("hevc960")
    public boolean hevc960;
    @SerializedName("hevc1280")
    public boolean hevc1280;
    @SerializedName("hevc1920")
    public boolean hevc1920;
    @SerializedName("hevc3840")
    public boolean hevc3840;

    /**
     * Only the count is set; every flag starts off, so nothing is tested until an enable method
     * runs.
     */
    public AutoTestEncoderResolution(int testCount) {
        this.testCount = testCount;
    }

    /** A copy of in; a null in gives a test of nothing. */
    public AutoTestEncoderResolution(AutoTestEncoderResolution in) {
        if (in == null) {
            // Returning early leaves testCount at 0 and every flag false.
            return;
        }
        testCount = in.testCount;
        avc960 = in.avc960;
        avc1280 = in.avc1280;
        avc1920 = in.avc1920;
        avc3840 = in.avc3840;
        hevc960 = in.hevc960;
        hevc1280 = in.hevc1280;
        hevc1920 = in.hevc1920;
        hevc3840 = in.hevc3840;
    }

    /** Whether the hardware (true) or software encoder has a resolution to test. */
    public boolean needTest(boolean hardware) {
        // True as soon as one of the eight flags is on. It is false once all are off, as after
        // disableHevc plus the four AVC disables.
        return avc960 || avc1280 || avc1920 || avc3840 || hevc960 || hevc1280 || hevc1920 || hevc3840;
    }

    public void enableAvc960() {
        avc960 = true;
    }

    public void enableAvc1280() {
        avc1280 = true;
    }

    public void enableAvc1920() {
        avc1920 = true;
    }

    public void enableAvc3840() {
        avc3840 = true;
    }

    public void enableHevc960() {
        hevc960 = true;
    }

    public void enableHevc1280() {
        hevc1280 = true;
    }

    public void enableHevc1920() {
        hevc1920 = true;
    }

    public void enableHevc3840() {
        hevc3840 = true;
    }

    public void disableAvc960() {
        avc960 = false;
    }

    public void disableAvc1280() {
        avc1280 = false;
    }

    public void disableAvc1920() {
        avc1920 = false;
    }

    public void disableAvc3840() {
        avc3840 = false;
    }

    /** Every HEVC resolution off. */
    public void disableHevc() {
        // Clears the four HEVC edges at once; the AVC flags keep their values.
        hevc960 = false;
        hevc1280 = false;
        hevc1920 = false;
        hevc3840 = false;
    }
}
