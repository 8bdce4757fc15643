package yoda.cache;

import com.kwai.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import gi.c_2;
import org.jetbrains.annotations.Nullable;
import qo3.f_2;

/**
 * All fields are nullable boxed types, so a missing key in the config is distinguishable from
 * false or zero.
 */
public final class PrefetchRuleConfig {
    @c_2("enable")
    @Nullable
    @f_2
    public Boolean enable;
    @c_2("high_priority_hy_ids")
    @Nullable
    @f_2
    public List<String> highHyIds;
    @c_2("hy_ids")
    @Nullable
    @f_2
    public List<String> hyIds;
    @c_2("ks_offline_enable")
    @Nullable
    @f_2
    public Boolean ksOfflineEnable;
    @c_2("min_cache_time")
    @Nullable
    @f_2
    public Integer minCacheTime;
    @c_2("prefetch")
    @Nullable
    @f_2
    public Boolean prefetch;
    @c_2("prefetch_duration")
    @Nullable
    @f_2
    public Integer prefetchDuration;
    @c_2("prefetch_type")
    @Nullable
    @f_2
    public Integer prefetchType;
    @c_2("rules_url")
    @Nullable
    @f_2
    public Map<String, ? extends List<? extends Map<String, String>>> ruleUrls;

    public PrefetchRuleConfig() {
        if (PatchProxy.applyVoid(this, PrefetchRuleConfig.class, "1")) {
            return;
        }
        // These zero defaults are set only when the patch hook does not take over construction.
        // Otherwise these fields start as null.
        this.prefetchType = 0;
        this.minCacheTime = 0;
        this.prefetchDuration = 0;
    }
}
