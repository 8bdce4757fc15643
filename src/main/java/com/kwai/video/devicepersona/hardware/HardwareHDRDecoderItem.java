/*
 * Holds HDR decode results, extending HDRDecoderInfo. It keeps an overall run status and the
 * display's supported HDR types. It also keeps per-resolution error codes, time costs, speeds and
 * first-frame costs, each grouped in small holders keyed "1280", "1920" and "3840".
 */
package com.kwai.video.devicepersona.hardware;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

public class HardwareHDRDecoderItem extends HDRDecoderInfo {

    /**
     * Holds one int result per resolution. The JSON keys are the edge sizes as strings.
     */
    public static class HDRIntResult {
        @SerializedName("1280")
        public int value1280;
        @SerializedName("1920")
        public int value1920;
        @SerializedName("3840")
        public int value3840;

        public HDRIntResult() {
            if (PatchProxy.applyVoid(this, HDRIntResult.class, "1")) {
                return;
            }
            value1280 = 0;
            value1920 = 0;
            value3840 = 0;
        }
    }

    public static class HDRDoubleResult {
        @SerializedName("1280")
        public double value1280;
        @SerializedName("1920")
        public double value1920;
        @SerializedName("3840")
        public double value3840;

        public HDRDoubleResult() {
            if (PatchProxy.applyVoid(this, HDRDoubleResult.class, "1")) {
                return;
            }
            value1280 = 0.0;
            value1920 = 0.0;
            value3840 = 0.0;
        }
    }

    public static class HDRStringResult {
        @SerializedName("1280")
        public String value1280;
        @SerializedName("1920")
        public String value1920;
        @SerializedName("3840")
        public String value3840;

        public HDRStringResult() {
            if (PatchProxy.applyVoid(this, HDRStringResult.class, "1")) {
                return;
            }
            // Each string result starts as the literal "unKnown" rather than null. The exact
            // spelling matters to anything that compares against it.
            value1280 = "unKnown";
            value1920 = "unKnown";
            value3840 = "unKnown";
        }
    }

    // 运行状态，默认 -1
    @SerializedName("errorCode")
    public int errorCode;

    // 系统 hdr 支持事项
    @SerializedName("displaySupportedTypes")
    public int[] displaySupportedTypes;

    // decode errorCode
    @SerializedName("decodeErrorCode")
    public HDRIntResult decodeErrorCode;

    // 各分辨率下的解码耗时
    @SerializedName("timeCosts")
    public HDRIntResult timeCosts;

    // 解码速度
    @SerializedName("speed")
    public HDRDoubleResult speed;

    // 首帧等待时间
    @SerializedName("firstFrameCost")
    public HDRDoubleResult firstFrameCost;

    public HardwareHDRDecoderItem() {
        if (PatchProxy.applyVoid(this, HardwareHDRDecoderItem.class, "1")) {
            return;
        }
        // The four result holders are created eagerly so that their per-resolution fields can be
        // written directly. displaySupportedTypes is left null until it is assigned.
        decodeErrorCode = new HDRIntResult();
        timeCosts = new HDRIntResult();
        firstFrameCost = new HDRDoubleResult();
        speed = new HDRDoubleResult();
        // -1 is the "not yet run" status. It is distinct from whatever code a finished run writes.
        errorCode = -1;
    }
}
