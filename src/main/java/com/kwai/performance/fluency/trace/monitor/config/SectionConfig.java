package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import qo3.f_2;

/**
 * Both section names start as empty strings, never null.
 */
@Keep
public final class SectionConfig {
    @SerializedName("beginSection")
    @f_2
    @NotNull
    public String beginSection = "";

    @SerializedName("endSection")
    @f_2
    @NotNull
    public String endSection = "";
}
