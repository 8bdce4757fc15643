/*
 * Holds the same eight codec and long-edge slots as HardwareEncoder, plus a test version. Here the
 * slots hold HardwareOperatingRateEncoderItem results, and the class offers no map conversion.
 * Every slot is null until deserialization or a caller fills it.
 */
package com.kwai.video.devicepersona.hardware;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

public class HardwareOperatingRateEncoder {
    /**
     * 基于H264编码960P硬编的编码能力
     */
    @SerializedName("avc960")
    public HardwareOperatingRateEncoderItem avc960;

    /**
     * 基于H264编码1280P硬编的编码能力
     */
    @SerializedName("avc1280")
    public HardwareOperatingRateEncoderItem avc1280;

    /**
     * 基于H264编码1920P硬编的编码能力
     */
    @SerializedName("avc1920")
    public HardwareOperatingRateEncoderItem avc1920;

    /**
     * 基于H265编码3840P硬编的编码能力
     */
    @SerializedName("hevc3840")
    public HardwareOperatingRateEncoderItem hevc3840;

    /**
     * 基于H265编码960P硬编的编码能力
     */
    @SerializedName("hevc960")
    public HardwareOperatingRateEncoderItem hevc960;

    /**
     * 基于H265编码1280P硬编的编码能力
     */
    @SerializedName("hevc1280")
    public HardwareOperatingRateEncoderItem hevc1280;

    /**
     * 基于H265编码1920P硬编的编码能力
     */
    @SerializedName("hevc1920")
    public HardwareOperatingRateEncoderItem hevc1920;

    /**
     * 基于H264编码3840P硬编的编码能力
     */
    @SerializedName("avc3840")
    public HardwareOperatingRateEncoderItem avc3840;

    /**
     * 编码自动检测的版本
     */
    @SerializedName("autoTestEncodeVersion")
    public int autoTestEncodeVersion;

    public HardwareOperatingRateEncoder() {
        if (PatchProxy.applyVoid(this, HardwareOperatingRateEncoder.class, "1")) {
            return;
        }
        // The version defaults to 1, matching HardwareEncoder. If the patch hook handles
        // construction, it stays at 0.
        this.autoTestEncodeVersion = 1;
    }
}
