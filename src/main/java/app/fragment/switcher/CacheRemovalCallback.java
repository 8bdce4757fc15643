/*
 * Callback applied to each cached FragmentInfo when ViewPagerFragmentSwitcher.removeFragments
 * walks the cache. An entry whose data is no longer in the pager's data list has its fragment
 * removed through the switcher's transaction and is marked pending in the cache. That entry is
 * then passed to the caller's remove callback and logged. The four fields are captured once at
 * construction and read on every invocation. Entries whose data is still listed are left
 * untouched.
 */
package app.fragment.switcher;

import app.fragment.cache.FragmentCache;
import app.fragment.cache.FragmentInfo;
import app.fragment.cache.FragmentPagerBase;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

import service.ServiceHolder;

/**
 * Removes a cached fragment whose data is no longer in the data list.
 */
public final class CacheRemovalCallback implements Function1 {
    /**
     * Membership is tested with List.contains, so the data's equals method decides whether an
     * entry stays.
     */
    public final List dataList;
    public final ViewPagerFragmentSwitcher adapter;
    public final FragmentCache fragmentCaches;
    public final Function1 removeCallback;

    @Override
    public final Object invoke(Object obj) {
        List pagerDataList = this.dataList;
        FragmentPagerBase fragmentPagerBase = this.adapter;
        FragmentCache fragmentCache = this.fragmentCaches;
        Function1 callback = this.removeCallback;
        FragmentInfo fragmentInfo = (FragmentInfo) obj;
        // If the PatchProxy hook yields anything other than the PatchProxyResult.class sentinel,
        // that value is returned and no removal happens.
        if (PatchProxy.isSupport2(ViewPagerFragmentSwitcher.class, "8")) {
            Object applyFourRefs = PatchProxy.apply(new Object[]{pagerDataList, fragmentPagerBase, fragmentCache, callback, fragmentInfo}, (Object) null, ViewPagerFragmentSwitcher.class, "8");
            if (applyFourRefs != PatchProxyResult.class) {
                return (Unit) applyFourRefs;
            }
        }
        Intrinsics.checkNotNullParameter(fragmentInfo, "it");
        // Example: the data list holds [A, B] and the cache has entries for A and C. Only C's
        // entry passes this test and is removed; A's is kept.
        if (!pagerDataList.contains(fragmentInfo.getData())) {
            fragmentPagerBase.getTransaction().remove(fragmentInfo.getFragment());
            // The removal is only recorded on the transaction returned by getTransaction. The
            // cache entry is marked pending here rather than dropped, and the caller hears of it
            // through the callback next.
            fragmentCache.markPending(fragmentInfo.getFragment());
            callback.invoke(fragmentInfo);
            ServiceHolder.logger.log("CALRARIO_FPA_ROFVB", "remove cache: " + fragmentInfo.getData() + " , #fragment: f=" + fragmentInfo.getFragment());
        }
        // The result is always Unit and carries no information; callers use this only for its side
        // effects.
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ViewPagerFragmentSwitcher.class, "8");
        return unit;
    }

    public CacheRemovalCallback(List pagerDataList, ViewPagerFragmentSwitcher viewPagerFragmentSwitcher, FragmentCache fragmentCache, Function1 callback) {
        this.dataList = pagerDataList;
        this.adapter = viewPagerFragmentSwitcher;
        this.fragmentCaches = fragmentCache;
        this.removeCallback = callback;
    }
}
