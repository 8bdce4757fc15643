/*
 * Answers per-biz-type lookups for bundle items and their integer counts by reading the static
 * maps in BizCache. Each getter first lets a PatchProxy hook answer for the whole method, then one
 * for the cache read alone, and only then reads the map. Missing keys give an empty list or map,
 * so callers never get null from this code path.
 */
package app.preload.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import bundle.BundleItem;

import collections.CollectionUtils;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kop.download.FeatureRegistry;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BizLookup implements FeatureRegistry {

    @Override
    @NotNull
    public List<BundleItem> getItems(@NotNull String bizType) {
        Object result = PatchProxy.applyOneRefs(bizType, this, BizLookup.class, "1");
        if (result != PatchProxyResult.class) {
            return (List<BundleItem>) result;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        // Reading the field makes sure BizCache has run its static setup first.
        HashMap<String, List<BundleItem>> bundles = BizCache.bizBundles;
        // Any result other than PatchProxyResult.class means a hook answered, and that result
        // replaces the map lookup.
        Object cached = PatchProxy.applyOneRefs(bizType, null, BizCache.class, "2");
        final List<BundleItem> items;
        if (cached != PatchProxyResult.class) {
            items = (List<BundleItem>) cached;
        } else {
            items = BizCache.bizBundles.get(bizType);
        }
        // Example: asking for "xyz" when only "rt" was stored gets null from the map and returns
        // an empty list.
        return items == null ? CollectionUtils.emptyList() : items;
    }

    @Override
    @NotNull
    public Map<String, Integer> getSizes(@NotNull String bizType) {
        Object result = PatchProxy.applyOneRefs(bizType, this, BizLookup.class, "2");
        if (result != PatchProxyResult.class) {
            return (Map<String, Integer>) result;
        }

        Intrinsics.checkNotNullParameter(bizType, "bizType");
        // Reading the field makes sure BizCache has run its static setup first.
        HashMap<String, List<BundleItem>> bundles = BizCache.bizBundles;
        // Same two-level hook scheme as getItems, but the hook is keyed "5" and the fallback reads
        // bizCounts.
        Object cached = PatchProxy.applyOneRefs(bizType, null, BizCache.class, "5");
        final Map<String, Integer> sizes;
        if (cached != PatchProxyResult.class) {
            sizes = (Map<String, Integer>) cached;
        } else {
            sizes = BizCache.bizCounts.get(bizType);
        }
        // Absent biz types yield an empty map rather than null.
        return sizes == null ? MapsKt.emptyMap() : sizes;
    }
}
