/*
 * Gson-mapped memory report whose status field serializes as availableMemory and starts as
 * "unknown" unless PatchProxy handles the constructor.
 */
package device.mode;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

public class MemoryInfo {

    @SerializedName("availableMemory")
    public String status;

    public MemoryInfo() {
        if (PatchProxy.applyVoid(this, MemoryInfo.class, "1")) {
            return;
        }
        status = "unknown";
    }
}
