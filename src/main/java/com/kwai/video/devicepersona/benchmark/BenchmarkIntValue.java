/*
 * Gson fills each whole-number field from the JSON key of its long edge.
 */
package com.kwai.video.devicepersona.benchmark;

import com.google.gson.annotations.SerializedName;

/** One whole-number benchmark result per long edge (960, 1280, 1920, 3840). */
public class BenchmarkIntValue {
    /**
     * A key absent from the JSON leaves its field at 0.
     */
    @SerializedName("960")
    public int value960;
    @SerializedName("1280")
    public int value1280;
    @SerializedName("1920")
    public int value1920;
    @SerializedName("3840")
    public int value3840;
}
