/*
 * One resource entry parsed from JSON: an id and its current range, which starts at -1 and is what
 * ResourceListConfig.getCurRange returns for that id.
 */
package offline.config;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class ResourceRange {

    @SerializedName("resource_id")
    @JvmField
    @Nullable
    public String resourceId;

    @SerializedName("curRange")
    @JvmField
    public int curRange;

    public ResourceRange() {
        if (PatchProxy.applyVoid(this, ResourceRange.class, "1")) {
            return;
        }
        this.curRange = -1;
    }
}
