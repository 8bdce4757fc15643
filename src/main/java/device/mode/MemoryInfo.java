package device.mode;

import com.kwai.robust.PatchProxy;

import gi.c_2;

public class MemoryInfo {

    @c_2("availableMemory")
    public String status;

    public MemoryInfo() {
        if (PatchProxy.applyVoid(this, MemoryInfo.class, "1")) {
            return;
        }
        // Stays null instead of "unknown" when a patch handles construction.
        status = "unknown";
    }
}
