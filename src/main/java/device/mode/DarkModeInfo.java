package device.mode;

import com.kwai.robust.PatchProxy;

import gi.c_2;

public class DarkModeInfo {

    @c_2("isDarkMode")
    public boolean isDarkMode;

    public DarkModeInfo(boolean isDarkMode) {
        // The field stays false when a patch handles the constructor.
        if (PatchProxy.applyVoidBoolean(DarkModeInfo.class, "1", this, isDarkMode)) {
            return;
        }
        this.isDarkMode = isDarkMode;
    }
}
