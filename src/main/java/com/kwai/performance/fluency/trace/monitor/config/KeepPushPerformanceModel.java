package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import gi.c_2;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qo3.f_2;

/**
 * Only flameGraphMessage may be null. The two IDs start empty and the numeric fields start at
 * zero.
 */
@Keep
public final class KeepPushPerformanceModel implements Serializable {
    @c_2("flameGraphMessage")
    @f_2
    @Nullable
    public TraceConfigModel flameGraphMessage;

    @c_2("task_id")
    @f_2
    @NotNull
    public String taskID = "";

    @c_2("batch_id")
    @f_2
    @NotNull
    public String batchID = "";

    @c_2("from")
    @f_2
    public long from;

    @c_2("subType")
    @f_2
    public int subType;
}
