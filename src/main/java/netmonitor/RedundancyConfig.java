/*
 * Gson model of the collectApiRedundancyFieldConfig switch value, whose enable, threshold and
 * maxPathNum start at false, 0 and 0.
 */
package netmonitor;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class RedundancyConfig {
    @JvmField
    @SerializedName("enable")
    public boolean enable;
    /**
     * A response is logged only when its redundant field count exceeds this; at 0 any non-empty
     * result is logged.
     */
    @JvmField
    @SerializedName("threshold")
    public int threshold;
    @JvmField
    @SerializedName("maxPathNum")
    public int maxPathNum;

    public RedundancyConfig() {
        if (!PatchProxy.isSupport(RedundancyConfig.class) || !PatchProxy.applyVoidThreeRefs(false, 0, 0, this, RedundancyConfig.class, "1")) {
            this.enable = false;
            this.threshold = 0;
            this.maxPathNum = 0;
        }
    }
}
