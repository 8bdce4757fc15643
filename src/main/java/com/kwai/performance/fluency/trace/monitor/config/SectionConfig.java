package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import gi.c_2;

import org.jetbrains.annotations.NotNull;

import qo3.f_2;

/**
 * Both section names start as empty strings, never null.
 */
@Keep
public final class SectionConfig {
    @c_2("beginSection")
    @f_2
    @NotNull
    public String beginSection = "";

    @c_2("endSection")
    @f_2
    @NotNull
    public String endSection = "";
}
