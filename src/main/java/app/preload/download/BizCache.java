/*
 * Fills two static maps once, when the class is first initialized, from the ResourceApi that
 * FactoryHolder returns for the given id, and stores each result under the single key "rt". The
 * bundle list and the count map are loaded in separate steps, and a PatchProxy hook can skip
 * either step or just its put. BizLookup reads both maps.
 */
package app.preload.download;

import com.kwai.robust.PatchProxy;

import app.factory.FactoryHolder;

import app.resource.ResourceApi;

import bundle.BundleItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import registration.BizRegistration;

public class BizCache {

    /**
     * Maps a biz type to its bundle items; after static setup it holds at most the "rt" entry.
     */
    public static final HashMap<String, List<BundleItem>> bizBundles = new HashMap<>();

    /**
     * Maps a biz type to a map of integer counts; it is filled the same way as bizBundles.
     */
    public static final HashMap<String, Map<String, Integer>> bizCounts = new HashMap<>();

    static {
        if (!PatchProxy.applyVoid(null, BizCache.class, "3") && !PatchProxy.applyVoid(null, BizRegistration.class, "1")) {
            final List<BundleItem> bundles = ((ResourceApi) FactoryHolder.get(2106467108)).getTypedList();

            if (!PatchProxy.applyVoidTwoRefs("rt", bundles, null, BizCache.class, "1")) {
                bizBundles.put("rt", bundles);
            }
        }
        if (!PatchProxy.applyVoid(null, BizCache.class, "6") && !PatchProxy.applyVoid(null, BizRegistration.class, "2")) {
            final Map<String, Integer> stringIntegerMap = ((ResourceApi) FactoryHolder.get(2106467108)).getCountMap();

            if (!PatchProxy.applyVoidTwoRefs("rt", stringIntegerMap, null, BizCache.class, "4")) {
                bizCounts.put("rt", stringIntegerMap);
            }
        }
    }
}
