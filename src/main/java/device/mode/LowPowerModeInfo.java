/*
 * Gson-serializable holder of one low power mode flag under the JSON key isLowPowerMode, set by
 * the constructor unless PatchProxy handles the call.
 */
package device.mode;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

public class LowPowerModeInfo {

    @SerializedName("isLowPowerMode")
    public boolean isLowPowerMode;

    public LowPowerModeInfo(boolean isLowPowerMode) {
        if (PatchProxy.applyVoidBoolean(LowPowerModeInfo.class, "1", this, isLowPowerMode)) {
            return;
        }
        this.isLowPowerMode = isLowPowerMode;
    }
}
