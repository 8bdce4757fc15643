/*
 * Holds, for each benchmark test, a minimum version read from JSON under the test's name or a
 * built-in default, and looks one up by the test's single-bit flag. The flag values are the same
 * as in DPBenchmarkConfigs.TEST_NAME_FLAG_MAP, so a test name becomes a flag there and that flag
 * gives its minimum version here.
 */
package com.kwai.video.devicepersona.benchmark;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.devicepersona.DevicePersonaLog;

import com.google.gson.annotations.SerializedName;

public class MinTestVersions {
    @SerializedName("decoder")
    public int decoder;
    @SerializedName("encoder")
    public int encoder;
    @SerializedName("swEncoder")
    public int swEncoder;
    @SerializedName("deviceBaseInfo")
    public int deviceBaseInfo;
    @SerializedName("gpu")
    public int gpu;
    @SerializedName("gpuInfo")
    public int gpuInfo;
    @SerializedName("cpu")
    public int cpu;
    @SerializedName("cpuCodec")
    public int cpuCodec;
    @SerializedName("kw265Decoder")
    public int kw265Decoder;
    @SerializedName("kvcDecoder")
    public int kvcDecoder;
    @SerializedName("hdrDecoder")
    public int hdrDecoder;
    @SerializedName("memory")
    public int memory;
    @SerializedName("io")
    public int io;
    @SerializedName("operatingRateDecode")
    public int operatingRateDecode;
    @SerializedName("operatingRateEncode")
    public int operatingRateEncode;
    @SerializedName("npu")
    public int npu;

    /**
     * Defaults used when JSON omits a field: decoder 4, encoder and swEncoder 3, gpuInfo 1, and 0
     * for all others.
     */
    public MinTestVersions() {
        if (PatchProxy.applyVoid(this, MinTestVersions.class, "1")) {
            return;
        }
        this.decoder = 4;
        this.encoder = 3;
        this.swEncoder = 3;
        this.deviceBaseInfo = 0;
        this.gpu = 0;
        this.gpuInfo = 1;
        this.cpu = 0;
        this.cpuCodec = 0;
        this.kw265Decoder = 0;
        this.kvcDecoder = 0;
        this.hdrDecoder = 0;
        this.memory = 0;
        this.io = 0;
        this.operatingRateDecode = 0;
        this.operatingRateEncode = 0;
        this.npu = 0;
    }

    /**
     * Takes exactly one flag bit; a combined mask such as 3 (decoder | encoder), or 0, matches no
     * case, logs an error and returns -1. fastDecoder and fastEncoder share flags 1 and 2, so they
     * get the decoder and encoder minimums.
     */
    public int getMinVersionByFlag(int type) {
        Object apply = PatchProxy.applyInt(MinTestVersions.class, "2", this, type);
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }

        switch (type) {
            case 1:
                return decoder;
            case 2:
                return encoder;
            case 4:
                return swEncoder;
            case 8:
                return deviceBaseInfo;
            case 32:
                return gpu;
            case 4096:
                return gpuInfo;
            case 16:
                return cpu;
            case 256:
                return cpuCodec;
            case 512:
                return kw265Decoder;
            case 1024:
                return kvcDecoder;
            case 2048:
                return hdrDecoder;
            case 128:
                return memory;
            case 64:
                return io;
            case 8192:
                return operatingRateDecode;
            case 16384:
                return operatingRateEncode;
            case 32768:
                return npu;
            default:
                DevicePersonaLog.e("DPBenchmark", "getMinVersionByFlag invalid flag " + type);
                return -1;
        }
    }
}
