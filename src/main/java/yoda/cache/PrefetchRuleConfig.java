/*
 * Gson-mapped rule for the performance URL config: each field is filled from the JSON key named in
 * its SerializedName, and a key absent from the JSON leaves that field at its constructed value.
 */
package yoda.cache;

import com.kwai.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.JvmField;

public final class PrefetchRuleConfig {
    @SerializedName("enable")
    @Nullable
    @JvmField
    public Boolean enable;
    @SerializedName("high_priority_hy_ids")
    @Nullable
    @JvmField
    public List<String> highHyIds;
    @SerializedName("hy_ids")
    @Nullable
    @JvmField
    public List<String> hyIds;
    @SerializedName("ks_offline_enable")
    @Nullable
    @JvmField
    public Boolean ksOfflineEnable;
    @SerializedName("min_cache_time")
    @Nullable
    @JvmField
    public Integer minCacheTime;
    @SerializedName("prefetch")
    @Nullable
    @JvmField
    public Boolean prefetch;
    @SerializedName("prefetch_duration")
    @Nullable
    @JvmField
    public Integer prefetchDuration;
    @SerializedName("prefetch_type")
    @Nullable
    @JvmField
    public Integer prefetchType;
    /**
     * Maps each key to a list of string-to-string maps, as decoded from nested JSON objects.
     */
    @SerializedName("rules_url")
    @Nullable
    @JvmField
    public Map<String, ? extends List<? extends Map<String, String>>> ruleUrls;

    public PrefetchRuleConfig() {
        if (PatchProxy.applyVoid(this, PrefetchRuleConfig.class, "1")) {
            return;
        }
        // The three numeric fields start at 0, so a JSON object that lacks them yields 0 rather
        // than null, as long as Gson uses this no-argument constructor. The Boolean and list
        // fields stay null.
        this.prefetchType = 0;
        this.minCacheTime = 0;
        this.prefetchDuration = 0;
    }
}
