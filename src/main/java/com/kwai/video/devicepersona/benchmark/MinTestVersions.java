package com.kwai.video.devicepersona.benchmark;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.devicepersona.DevicePersonaLog;

import gi.c_2;

/**
 * Per-test minimum versions. The field names match the keys of
 * DPBenchmarkConfigs.TEST_NAME_FLAG_MAP.
 */
public class MinTestVersions {
    @c_2("decoder")
    public int decoder;
    @c_2("encoder")
    public int encoder;
    @c_2("swEncoder")
    public int swEncoder;
    @c_2("deviceBaseInfo")
    public int deviceBaseInfo;
    @c_2("gpu")
    public int gpu;
    @c_2("gpuInfo")
    public int gpuInfo;
    @c_2("cpu")
    public int cpu;
    @c_2("cpuCodec")
    public int cpuCodec;
    @c_2("kw265Decoder")
    public int kw265Decoder;
    @c_2("kvcDecoder")
    public int kvcDecoder;
    @c_2("hdrDecoder")
    public int hdrDecoder;
    @c_2("memory")
    public int memory;
    @c_2("io")
    public int io;
    @c_2("operatingRateDecode")
    public int operatingRateDecode;
    @c_2("operatingRateEncode")
    public int operatingRateEncode;
    @c_2("npu")
    public int npu;

    /**
     * These are the defaults when a field is missing from the parsed config. Only decoder,
     * encoder, swEncoder and gpuInfo start above 0.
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
     * type must be exactly one bit from TEST_NAME_FLAG_MAP. A combined flag, such as 3 for
     * decoder|encoder, falls to default and returns -1. fastDecoder and fastEncoder share bits
     * with decoder and encoder, so they read those same fields.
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
