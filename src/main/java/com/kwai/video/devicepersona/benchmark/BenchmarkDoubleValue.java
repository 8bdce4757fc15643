/*
 * Gson fills each field from the JSON key of its long edge.
 */
package com.kwai.video.devicepersona.benchmark;

import com.google.gson.annotations.SerializedName;

/** One benchmark figure per long edge (960, 1280, 1920, 3840). */
public class BenchmarkDoubleValue {
    /**
     * A key absent from the JSON leaves its field at 0.0.
     */
    @SerializedName("960")
    public double value960;
    @SerializedName("1280")
    public double value1280;
    @SerializedName("1920")
    public double value1920;
    @SerializedName("3840")
    public double value3840;
}
