/*
 * Collects hardware encoder results for H.264 (avc) and H.265 (hevc) at four long-edge sizes, in
 * eight slots, plus a test version number. convertToMap flattens the non-null slots into a map of
 * per-item maps by calling HardwareEncoderItem.convertToMap on each one.
 */
package com.kwai.video.devicepersona.hardware;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class HardwareEncoder {
    /**
     * 基于H264编码960P硬编的编码能力
     */
    @SerializedName("avc960")
    public HardwareEncoderItem avc960;

    /**
     * 基于H264编码1280P硬编的编码能力
     */
    @SerializedName("avc1280")
    public HardwareEncoderItem avc1280;

    /**
     * 基于H264编码1920P硬编的编码能力
     */
    @SerializedName("avc1920")
    public HardwareEncoderItem avc1920;

    /**
     * 基于H265编码3840P硬编的编码能力
     */
    @SerializedName("hevc3840")
    public HardwareEncoderItem hevc3840;

    /**
     * 基于H265编码960P硬编的编码能力
     */
    @SerializedName("hevc960")
    public HardwareEncoderItem hevc960;

    /**
     * 基于H265编码1280P硬编的编码能力
     */
    @SerializedName("hevc1280")
    public HardwareEncoderItem hevc1280;

    /**
     * 基于H265编码1920P硬编的编码能力
     */
    @SerializedName("hevc1920")
    public HardwareEncoderItem hevc1920;

    /**
     * 基于H264编码3840P硬编的编码能力
     */
    @SerializedName("avc3840")
    public HardwareEncoderItem avc3840;

    /**
     * 编码自动检测的版本
     */
    @SerializedName("autoTestEncodeVersion")
    public int autoTestEncodeVersion;

    public HardwareEncoder() {
        if (PatchProxy.applyVoid(this, HardwareEncoder.class, "1")) {
            return;
        }
        // The test version defaults to 1. This does not happen if the patch hook handles
        // construction, which leaves it at 0.
        this.autoTestEncodeVersion = 1;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> convertToMap() {
        // The hook returns PatchProxyResult.class as a sentinel when it does not take over the
        // call. Any other value is treated as the finished map.
        Object patched = PatchProxy.apply(this, HardwareEncoder.class, "2");
        if (patched != PatchProxyResult.class) {
            return (Map<String, Object>) patched;
        }
        // The output keys put an underscore between codec and size, for example "avc_3840", which
        // differs from the JSON names such as "avc3840". Null slots are skipped, so an encoder
        // with no items yields an empty map.
        Map<String, Object> output = new HashMap<>();
        if (avc3840 != null) {
            output.put("avc_3840", avc3840.convertToMap());
        }
        if (avc1920 != null) {
            output.put("avc_1920", avc1920.convertToMap());
        }
        if (avc1280 != null) {
            output.put("avc_1280", avc1280.convertToMap());
        }
        if (avc960 != null) {
            output.put("avc_960", avc960.convertToMap());
        }
        if (hevc3840 != null) {
            output.put("hevc_3840", hevc3840.convertToMap());
        }
        if (hevc1920 != null) {
            output.put("hevc_1920", hevc1920.convertToMap());
        }
        if (hevc1280 != null) {
            output.put("hevc_1280", hevc1280.convertToMap());
        }
        if (hevc960 != null) {
            output.put("hevc_960", hevc960.convertToMap());
        }
        return output;
    }
}
