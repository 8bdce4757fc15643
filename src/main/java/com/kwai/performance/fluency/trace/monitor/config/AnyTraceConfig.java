package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import gi.c_2;

import org.jetbrains.annotations.NotNull;

import qo3.f_2;

/**
 * Every field starts non-null. The strings start empty and anyTraceType starts at 1, so a config
 * with no keys still reads cleanly.
 */
@Keep
public final class AnyTraceConfig {
    @c_2("beginClass")
    @f_2
    @NotNull
    public String beginClass = "";

    @c_2("beginMethod")
    @f_2
    @NotNull
    public String beginMethod = "";

    @c_2("endClass")
    @f_2
    @NotNull
    public String endClass = "";

    @c_2("endMethod")
    @f_2
    @NotNull
    public String endMethod = "";

    @c_2("anyTraceType")
    @f_2
    public long anyTraceType = 1;

    @c_2("version")
    @f_2
    @NotNull
    public String version = "";
}
