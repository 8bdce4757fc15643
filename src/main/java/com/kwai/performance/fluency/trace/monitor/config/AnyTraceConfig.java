/*
 * Gson-mapped description of a traced span, bounded by a begin class and method and an end class
 * and method, plus a trace type and a version; JSON keys that are absent keep the initial values
 * shown here.
 */
package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

@Keep
public final class AnyTraceConfig {
    @SerializedName("beginClass")
    @JvmField
    @NotNull
    public String beginClass = "";

    @SerializedName("beginMethod")
    @JvmField
    @NotNull
    public String beginMethod = "";

    @SerializedName("endClass")
    @JvmField
    @NotNull
    public String endClass = "";

    @SerializedName("endMethod")
    @JvmField
    @NotNull
    public String endMethod = "";

    @SerializedName("anyTraceType")
    @JvmField
    public long anyTraceType = 1;

    @SerializedName("version")
    @JvmField
    @NotNull
    public String version = "";
}
