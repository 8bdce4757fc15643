package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qo3.f_2;

/**
 * The defaults give a usable config when keys are absent: freqency 100, timeLimit 5,
 * samplingCountLimit 10, with auto upload and fast unwind on.
 */
@Keep
public final class TraceConfigModel implements Serializable {
    /**
     * hitRate is transient and has no key annotation, so Java serialization skips it and it reads
     * back as false. Set it through setHitRate.
     */
    public transient boolean hitRate;

    @SerializedName("beginTime")
    @f_2
    public long beginTime;

    @SerializedName("createTime")
    @f_2
    public long createTime;

    @SerializedName("dumpJavaNative")
    @f_2
    public boolean dumpJavaNative;

    @SerializedName("dumpPureNative")
    @f_2
    public boolean dumpPureNative;

    @SerializedName("enableNativeCustomTrace")
    @f_2
    public boolean enableNativeCustomTrace;

    @SerializedName("enablePerfMonitor")
    @f_2
    public boolean enablePerfMonitor;

    @SerializedName("endTime")
    @f_2
    public long endTime;

    @SerializedName("onlyCustomTrace")
    @f_2
    public boolean onlyCustomTrace;

    @SerializedName("onlyNative")
    @f_2
    public boolean onlyNative;

    @SerializedName("onlyRunningThread")
    @f_2
    public boolean onlyRunningThread;

    @SerializedName("samplingRate")
    @f_2
    public long samplingRate;

    @SerializedName("threadFilter")
    @f_2
    @Nullable
    public String threadFilter;

    @SerializedName("scene")
    @f_2
    @NotNull
    public String scene = "unknow";

    @SerializedName("type")
    @f_2
    public long type = 1;

    @SerializedName("version")
    @f_2
    @NotNull
    public String version = "none";

    @SerializedName("freqency")
    @f_2
    public long freqency = 100;

    @SerializedName("timeLimit")
    @f_2
    public long timeLimit = 5;

    @SerializedName("samplingCountLimit")
    @f_2
    public long samplingCountLimit = 10;

    @SerializedName("samplingThreadPolicy")
    @f_2
    public long samplingThreadPolicy = 1;

    @SerializedName("isAutoUpload")
    @f_2
    public boolean isAutoUpload = true;

    @SerializedName("useFastUnwind")
    @f_2
    public boolean useFastUnwind = true;

    /**
     * params defaults to the text of an empty JSON object rather than an empty string, so it can
     * be parsed without a guard.
     */
    @SerializedName("params")
    @f_2
    @NotNull
    public String params = "{}";

    @SerializedName("source")
    @f_2
    public int source = 1;

    public final boolean getHitRate() {
        return this.hitRate;
    }

    public final void setHitRate(boolean hitRate) {
        this.hitRate = hitRate;
    }
}
