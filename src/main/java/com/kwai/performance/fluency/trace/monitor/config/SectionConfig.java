/*
 * Gson-mapped pair of section names that mark where a traced section begins and ends; both stay
 * empty strings when the JSON omits them.
 */
package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

@Keep
public final class SectionConfig {
    @SerializedName("beginSection")
    @JvmField
    @NotNull
    public String beginSection = "";

    @SerializedName("endSection")
    @JvmField
    @NotNull
    public String endSection = "";
}
