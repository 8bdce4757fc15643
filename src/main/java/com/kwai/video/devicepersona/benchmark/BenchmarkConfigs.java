package com.kwai.video.devicepersona.benchmark;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/** What the benchmark runs on its own: the auto tests by name, and the encode tests' switches. */
public abstract class BenchmarkConfigs {
    /** Test name to its settings; the names are those of DPBenchmarkConfigs.TEST_NAME_FLAG_MAP. */
    @SerializedName("autoTestConfigs")
    public Map<String, Object> autoTestConfigs;

    @SerializedName("autoTestEncoderResolution")
    public AutoTestEncoderResolution autoTestEncoderResolution;

    @SerializedName("enableHwEncode")
    public int enableHwEncode;

    @SerializedName("enableSwEncode")
    public int enableSwEncode;

    /** The bits of the auto tests, set by DPBenchmarkConfigs.parseAutoTestConfigs. */
    public int autoBenchmarkConfig;

    public BenchmarkConfigs() {
        autoTestConfigs = new HashMap<>();
        autoTestEncoderResolution = new AutoTestEncoderResolution(2);
    }

    public BenchmarkConfigs(BenchmarkConfigs in) {
        this();
        autoTestConfigs = com.kwai.video.devicepersona.util.DevicePersonaUtil.copyTestMap(in.autoTestConfigs);
        enableHwEncode = in.enableHwEncode;
        enableSwEncode = in.enableSwEncode;
        autoBenchmarkConfig = in.autoBenchmarkConfig;
    }

    public int getAutoBenchmarkConfig() {
        return autoBenchmarkConfig;
    }

    public abstract int getBenchmarkClientVersion();

    public abstract int getMinClientVersion();

    public abstract boolean enableHwEncode();

    public abstract boolean enableSwEncode();
}
