/*
 * Gson-serializable holder of a single dark mode flag under the JSON key isDarkMode, set by the
 * constructor unless PatchProxy handles the call.
 */
package device.mode;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

public class DarkModeInfo {

    @SerializedName("isDarkMode")
    public boolean isDarkMode;

    public DarkModeInfo(boolean isDarkMode) {
        if (PatchProxy.applyVoidBoolean(DarkModeInfo.class, "1", this, isDarkMode)) {
            return;
        }
        this.isDarkMode = isDarkMode;
    }
}
