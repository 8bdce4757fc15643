package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import gi.c_2;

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

    @c_2("beginTime")
    @f_2
    public long beginTime;

    @c_2("createTime")
    @f_2
    public long createTime;

    @c_2("dumpJavaNative")
    @f_2
    public boolean dumpJavaNative;

    @c_2("dumpPureNative")
    @f_2
    public boolean dumpPureNative;

    @c_2("enableNativeCustomTrace")
    @f_2
    public boolean enableNativeCustomTrace;

    @c_2("enablePerfMonitor")
    @f_2
    public boolean enablePerfMonitor;

    @c_2("endTime")
    @f_2
    public long endTime;

    @c_2("onlyCustomTrace")
    @f_2
    public boolean onlyCustomTrace;

    @c_2("onlyNative")
    @f_2
    public boolean onlyNative;

    @c_2("onlyRunningThread")
    @f_2
    public boolean onlyRunningThread;

    @c_2("samplingRate")
    @f_2
    public long samplingRate;

    @c_2("threadFilter")
    @f_2
    @Nullable
    public String threadFilter;

    @c_2("scene")
    @f_2
    @NotNull
    public String scene = "unknow";

    @c_2("type")
    @f_2
    public long type = 1;

    @c_2("version")
    @f_2
    @NotNull
    public String version = "none";

    @c_2("freqency")
    @f_2
    public long freqency = 100;

    @c_2("timeLimit")
    @f_2
    public long timeLimit = 5;

    @c_2("samplingCountLimit")
    @f_2
    public long samplingCountLimit = 10;

    @c_2("samplingThreadPolicy")
    @f_2
    public long samplingThreadPolicy = 1;

    @c_2("isAutoUpload")
    @f_2
    public boolean isAutoUpload = true;

    @c_2("useFastUnwind")
    @f_2
    public boolean useFastUnwind = true;

    /**
     * params defaults to the text of an empty JSON object rather than an empty string, so it can
     * be parsed without a guard.
     */
    @c_2("params")
    @f_2
    @NotNull
    public String params = "{}";

    @c_2("source")
    @f_2
    public int source = 1;

    public final boolean getHitRate() {
        return this.hitRate;
    }

    public final void setHitRate(boolean hitRate) {
        this.hitRate = hitRate;
    }
}
