/*
 * Records the result of one hardware encode test: whether encoding worked, frame rate, profile,
 * alignment, level and error code. convertToMap turns these into a flat map for reporting.
 */
package com.kwai.video.devicepersona.hardware;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.devicepersona.benchmark.BenchmarkEncodeProfile;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class HardwareEncoderItem {
    /**
     * 是否支持当前编码配置的视频编码
     */
    @SerializedName("supportEncode")
    public boolean supportEncode;

    /**
     * 编码过程的帧率
     */
    @SerializedName("encodeSpeed")
    public double encodeSpeed;

    /**
     * 编码使用的对应配置类型
     *
     * @see BenchmarkEncodeProfile
     */
    @SerializedName("encodeProfile")
    public int encodeProfile;

    /**
     * 编码宽高的对齐方式
     */
    @SerializedName("encodeAlignment")
    public int encodeAlignment;

    /**
     * 编码使用的对应配置档次
     */
    @SerializedName("encodeLevel")
    public int encodeLevel;

    /**
     * 编码过程的错误码
     */
    @SerializedName("encodeErrorCode")
    public int encodeErrorCode;

    public HardwareEncoderItem() {
        if (PatchProxy.applyVoid(this, HardwareEncoderItem.class, "1")) {
            return;
        }
        this.supportEncode = false;
        this.encodeSpeed = 0.0;
        // The profile is stored as the int value of the BenchmarkEncodeProfile enum, starting at
        // BASELINE. The remaining fields start at false or zero, which reads as "not supported,
        // not measured".
        this.encodeProfile = BenchmarkEncodeProfile.BASELINE.getValue();
        this.encodeAlignment = 0;
        this.encodeLevel = 0;
        this.encodeErrorCode = 0;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> convertToMap() {
        Object patched = PatchProxy.apply(this, HardwareEncoderItem.class, "2");
        if (patched != PatchProxyResult.class) {
            return (Map<String, Object>) patched;
        }
        // The map keys repeat the JSON field names exactly. The primitive values are autoboxed, so
        // no entry is ever null.
        Map<String, Object> output = new HashMap<>();
        output.put("supportEncode", this.supportEncode);
        output.put("encodeSpeed", this.encodeSpeed);
        output.put("encodeProfile", this.encodeProfile);
        output.put("encodeAlignment", this.encodeAlignment);
        output.put("encodeLevel", this.encodeLevel);
        output.put("encodeErrorCode", this.encodeErrorCode);
        return output;
    }
}
