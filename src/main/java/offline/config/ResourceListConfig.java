/*
 * Maps resource ids to their current range, all parsed from JSON. getCurRange fills resourceMap
 * lazily from mResourceList. That happens on the first call that finds the list non-empty and the
 * map still empty. From then on, lookups are answered from the map alone.
 */
package offline.config;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResourceListConfig {

    @SerializedName("totalRange")
    @JvmField
    public int totalRange;

    @SerializedName("topNRange")
    @JvmField
    public int topNRange;

    @SerializedName("resource_list")
    @Nullable
    public List<ResourceRange> mResourceList;

    @NotNull
    public Map<String, ResourceRange> resourceMap;

    public ResourceListConfig() {
        if (PatchProxy.applyVoid(this, ResourceListConfig.class, "4")) {
            return;
        }
        // Both ranges start at -1, the same value getCurRange uses for no match.
        this.totalRange = -1;
        this.topNRange = -1;
        // A LinkedHashMap keeps list order; a repeated resource id ends with the last entry's
        // range because put overwrites.
        this.resourceMap = new LinkedHashMap();
    }

    public final int getCurRange(@NotNull String hyId) {
        Object applyOneRefs = PatchProxy.applyOneRefs(hyId, this, ResourceListConfig.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).intValue();
        }
        List<ResourceRange> resourceList = this.mResourceList;
        if (resourceList != null) {
            // the map is filled only once, from a non-empty list
            if (resourceList.isEmpty() || !this.resourceMap.isEmpty()) {
                resourceList = null;
            }
            if (resourceList != null) {
                for (ResourceRange resourceRange : resourceList) {
                    String rangeId = resourceRange.resourceId;
                    // Entries without an id are left out and can never be looked up.
                    if (rangeId != null) {
                        this.resourceMap.put(rangeId, resourceRange);
                    }
                }
            }
        }
        // Once the map is filled, later changes to mResourceList are not seen. Example: list [(a,
        // 5), (b, 7)] gives 7 for "b" and -1 for an unknown id.
        ResourceRange matchedRange = this.resourceMap.get(hyId);
        if (matchedRange != null) {
            return matchedRange.curRange;
        }
        return -1;
    }
}
