/*
 * Gson-mapped push message that carries an optional nested trace configuration together with task
 * and batch identifiers, a source value and a subtype.
 */
package com.kwai.performance.fluency.trace.monitor.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

@Keep
public final class KeepPushPerformanceModel implements Serializable {
    /**
     * Null when the JSON has no flameGraphMessage key; TraceConfigModel is Serializable too, so
     * Java serialization of this model can include it.
     */
    @SerializedName("flameGraphMessage")
    @JvmField
    @Nullable
    public TraceConfigModel flameGraphMessage;

    /**
     * The JSON key is task_id, not the Java field name; batchID below follows the same pattern.
     */
    @SerializedName("task_id")
    @JvmField
    @NotNull
    public String taskID = "";

    @SerializedName("batch_id")
    @JvmField
    @NotNull
    public String batchID = "";

    @SerializedName("from")
    @JvmField
    public long from;

    @SerializedName("subType")
    @JvmField
    public int subType;
}
