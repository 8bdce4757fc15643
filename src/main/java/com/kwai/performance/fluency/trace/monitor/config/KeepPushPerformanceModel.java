package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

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
    @SerializedName("flameGraphMessage")
    @f_2
    @Nullable
    public TraceConfigModel flameGraphMessage;

    @SerializedName("task_id")
    @f_2
    @NotNull
    public String taskID = "";

    @SerializedName("batch_id")
    @f_2
    @NotNull
    public String batchID = "";

    @SerializedName("from")
    @f_2
    public long from;

    @SerializedName("subType")
    @f_2
    public int subType;
}
