package com.kwai.video.devicepersona.hardware;

import com.kwai.robust.PatchProxy;

import gi.c_2;

/**
 * Per-resolution HDR results exist only at 1280, 1920 and 3840. Unlike the decoder counts, there
 * is no 960 slot.
 */
public class HardwareHDRDecoderItem extends HDRDecoderInfo {

    public static class HDRIntResult {
        @c_2("1280")
        public int value1280;
        @c_2("1920")
        public int value1920;
        @c_2("3840")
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
        @c_2("1280")
        public double value1280;
        @c_2("1920")
        public double value1920;
        @c_2("3840")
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
        @c_2("1280")
        public String value1280;
        @c_2("1920")
        public String value1920;
        @c_2("3840")
        public String value3840;

        /**
         * Each resolution defaults to "unKnown" with this exact casing, so a check for the default
         * must compare the same string.
         */
        public HDRStringResult() {
            if (PatchProxy.applyVoid(this, HDRStringResult.class, "1")) {
                return;
            }
            value1280 = "unKnown";
            value1920 = "unKnown";
            value3840 = "unKnown";
        }
    }

    // 运行状态，默认 -1
    @c_2("errorCode")
    public int errorCode;

    // 系统 hdr 支持事项
    @c_2("displaySupportedTypes")
    public int[] displaySupportedTypes;

    // decode errorCode
    @c_2("decodeErrorCode")
    public HDRIntResult decodeErrorCode;

    // 各分辨率下的解码耗时
    @c_2("timeCosts")
    public HDRIntResult timeCosts;

    // 解码速度
    @c_2("speed")
    public HDRDoubleResult speed;

    // 首帧等待时间
    @c_2("firstFrameCost")
    public HDRDoubleResult firstFrameCost;

    /**
     * errorCode starts at -1. The four result objects are created so each per-resolution value
     * reads 0 or 0.0 until set. displaySupportedTypes stays null. On the patch path nothing here
     * runs: the results stay null and errorCode stays 0.
     */
    public HardwareHDRDecoderItem() {
        if (PatchProxy.applyVoid(this, HardwareHDRDecoderItem.class, "1")) {
            return;
        }
        decodeErrorCode = new HDRIntResult();
        timeCosts = new HDRIntResult();
        firstFrameCost = new HDRDoubleResult();
        speed = new HDRDoubleResult();
        errorCode = -1;
    }
}
