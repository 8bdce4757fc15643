/*
 * Gson-mapped trace sampling configuration covering the time window, rate and count limits, native
 * and thread filtering switches, scene, version and free-form params, plus one runtime-only flag.
 * Keys missing from the JSON keep the initial values here, so unset booleans and longs fall back
 * to false and 0, and the other fields fall back to the listed defaults.
 */
package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

@Keep
public final class TraceConfigModel implements Serializable {
    /**
     * transient keeps hitRate out of both Java serialization and Gson, so it is never read from or
     * written to the JSON and comes back false after deserialization.
     */
    public transient boolean hitRate;

    @SerializedName("beginTime")
    @JvmField
    public long beginTime;

    @SerializedName("createTime")
    @JvmField
    public long createTime;

    @SerializedName("dumpJavaNative")
    @JvmField
    public boolean dumpJavaNative;

    @SerializedName("dumpPureNative")
    @JvmField
    public boolean dumpPureNative;

    @SerializedName("enableNativeCustomTrace")
    @JvmField
    public boolean enableNativeCustomTrace;

    @SerializedName("enablePerfMonitor")
    @JvmField
    public boolean enablePerfMonitor;

    @SerializedName("endTime")
    @JvmField
    public long endTime;

    @SerializedName("onlyCustomTrace")
    @JvmField
    public boolean onlyCustomTrace;

    @SerializedName("onlyNative")
    @JvmField
    public boolean onlyNative;

    @SerializedName("onlyRunningThread")
    @JvmField
    public boolean onlyRunningThread;

    @SerializedName("samplingRate")
    @JvmField
    public long samplingRate;

    @SerializedName("threadFilter")
    @JvmField
    @Nullable
    public String threadFilter;

    /**
     * Stays the literal text unknow when the JSON has no scene key.
     */
    @SerializedName("scene")
    @JvmField
    @NotNull
    public String scene = "unknow";

    @SerializedName("type")
    @JvmField
    public long type = 1;

    @SerializedName("version")
    @JvmField
    @NotNull
    public String version = "none";

    /**
     * The JSON key must be spelled freqency exactly to be picked up; without it the value stays
     * 100.
     */
    @SerializedName("freqency")
    @JvmField
    public long freqency = 100;

    @SerializedName("timeLimit")
    @JvmField
    public long timeLimit = 5;

    @SerializedName("samplingCountLimit")
    @JvmField
    public long samplingCountLimit = 10;

    @SerializedName("samplingThreadPolicy")
    @JvmField
    public long samplingThreadPolicy = 1;

    @SerializedName("isAutoUpload")
    @JvmField
    public boolean isAutoUpload = true;

    @SerializedName("useFastUnwind")
    @JvmField
    public boolean useFastUnwind = true;

    /**
     * Holds JSON text inside a string, and the default {} is an empty JSON object.
     */
    @SerializedName("params")
    @JvmField
    @NotNull
    public String params = "{}";

    @SerializedName("source")
    @JvmField
    public int source = 1;

    /**
     * Plain accessors for hitRate; the field is public as well, so either path changes the same
     * value.
     */
    public final boolean getHitRate() {
        return this.hitRate;
    }

    public final void setHitRate(boolean hitRate) {
        this.hitRate = hitRate;
    }
}
