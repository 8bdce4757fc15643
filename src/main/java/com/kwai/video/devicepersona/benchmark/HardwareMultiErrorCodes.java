/*
 * Stores one integer-to-float map for each video long edge of 960, 1280, 1920 and 3840, read from
 * JSON keys named after those sizes. Callers get or replace the map for a given edge.
 */
package com.kwai.video.devicepersona.benchmark;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.devicepersona.DeviceConstant;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class HardwareMultiErrorCodes {
    @SerializedName("960")
    public Map<Integer, Float> edge960Value;

    @SerializedName("1280")
    public Map<Integer, Float> edge1280Value;

    @SerializedName("1920")
    public Map<Integer, Float> edge1920Value;

    @SerializedName("3840")
    public Map<Integer, Float> edge3840Value;

    public HardwareMultiErrorCodes() {
        if (PatchProxy.applyVoid(this, HardwareMultiErrorCodes.class, "1")) {
            return;
        }
        edge960Value = new HashMap<>();
        edge1280Value = new HashMap<>();
        edge1920Value = new HashMap<>();
        edge3840Value = new HashMap<>();
    }

    /**
     * Returns the stored map itself, so a caller's changes affect this object; any other edge gets
     * a fresh empty map, and changes to it are not kept.
     */
    public Map<Integer, Float> getValue(@DeviceConstant.LONG_EDGE_TYPE int longEdge) {
        Object apply = PatchProxy.applyInt(HardwareMultiErrorCodes.class, "2", this, longEdge);
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        switch (longEdge) {
            case 960:
                return edge960Value;
            case 1280:
                return edge1280Value;
            case 1920:
                return edge1920Value;
            case 3840:
                return edge3840Value;
            default:
                return new HashMap<>();
        }
    }

    /**
     * Replaces the map for a known edge and ignores any other edge without error; unlike getValue
     * it has no PatchProxy hook, and a null value is stored as is.
     */
    public void setValue(Map<Integer, Float> value, @DeviceConstant.LONG_EDGE_TYPE int longEdge) {
        switch (longEdge) {
            case 960:
                edge960Value = value;
                return;
            case 1280:
                edge1280Value = value;
                return;
            case 1920:
                edge1920Value = value;
                return;
            case 3840:
                edge3840Value = value;
                return;
            default:
                return;
        }
    }
}
