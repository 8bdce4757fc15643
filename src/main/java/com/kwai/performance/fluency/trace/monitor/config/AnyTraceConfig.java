package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import qo3.f_2;

/**
 * Every field starts non-null. The strings start empty and anyTraceType starts at 1, so a config
 * with no keys still reads cleanly.
 */
@Keep
public final class AnyTraceConfig {
    @SerializedName("beginClass")
    @f_2
    @NotNull
    public String beginClass = "";

    @SerializedName("beginMethod")
    @f_2
    @NotNull
    public String beginMethod = "";

    @SerializedName("endClass")
    @f_2
    @NotNull
    public String endClass = "";

    @SerializedName("endMethod")
    @f_2
    @NotNull
    public String endMethod = "";

    @SerializedName("anyTraceType")
    @f_2
    public long anyTraceType = 1;

    @SerializedName("version")
    @f_2
    @NotNull
    public String version = "";
}
