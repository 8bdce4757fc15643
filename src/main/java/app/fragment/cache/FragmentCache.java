/*
 * Keeps a pager's FragmentInfo records in two insertion-ordered maps, one keyed by fragment and
 * one by data item, plus a list of fragments marked for removal. Removal is deferred: markPending
 * only queues a fragment, forEachEntry walks the entries while skipping queued ones, and clear
 * later drops each queued fragment from both maps and empties the queue. Lookups by fragment or by
 * data read the maps directly, so a pending fragment can still be found until clear runs.
 */
package app.fragment.cache;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nFragmentCache.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FragmentCache.kt\ncom/kwai/calrario/internal/adapter/FragmentCaches\n+ 2 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,80:1\n216#2,2:81\n1863#3,2:83\n*S KotlinDebug\n*F\n+ 1 FragmentCache.kt\ncom/kwai/calrario/internal/adapter/FragmentCaches\n*L\n30#1:81,2\n42#1:83,2\n*E\n")
public final class FragmentCache {
    /**
     * Both maps should hold the same FragmentInfo objects, because clear removes the dataInfos
     * entry under info.getData() for each fragmentInfos entry it drops.
     */
    @NotNull
    public Map<Fragment, FragmentInfo> fragmentInfos;
    @NotNull
    public Map<Object, FragmentInfo> dataInfos;
    /**
     * The list may hold duplicates, since a second lookup of the same fragment in clear finds no
     * entry.
     */
    @NotNull
    public List<Fragment> pendingRemovals;

    public FragmentCache() {
        if (PatchProxy.applyVoid(this, FragmentCache.class, "1")) {
            return;
        }
        fragmentInfos = new LinkedHashMap<>();
        dataInfos = new LinkedHashMap<>();
        pendingRemovals = new ArrayList<>();
    }

    public final void clear() {
        if (PatchProxy.applyVoid(this, FragmentCache.class, "8")) {
            return;
        }
        // Each pending fragment is dropped from both lookup maps.
        for (Fragment fragment : this.pendingRemovals) {
            // If the per-fragment PatchProxy call returns a value, that fragment's removal is
            // skipped, yet the fragment still leaves the queue at the final clear.
            FragmentInfo removed = null;
            if (PatchProxy.applyOneRefs(fragment, this, FragmentCache.class, "3") == PatchProxyResult.class) {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // A fragment missing from fragmentInfos is ignored, and dataInfos is left
                // untouched for it.
                FragmentInfo info = this.fragmentInfos.get(fragment);
                if (info != null) {
                    this.fragmentInfos.remove(fragment);
                    removed = this.dataInfos.remove(info.getData());
                }
            }
        }
        this.pendingRemovals.clear();
    }

    @Nullable
    public final FragmentInfo getByData(@NotNull Object data) {
        Object result = PatchProxy.applyOneRefs(data, this, FragmentCache.class, "5");
        if (result != PatchProxyResult.class) {
            return (FragmentInfo) result;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        return this.dataInfos.get(data);
    }

    @Nullable
    public final FragmentInfo getByFragment(@NotNull Fragment fragment) {
        Object result = PatchProxy.applyOneRefs(fragment, this, FragmentCache.class, "4");
        if (result != PatchProxyResult.class) {
            return (FragmentInfo) result;
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return this.fragmentInfos.get(fragment);
    }

    public final void markPending(@NotNull Fragment fragment) {
        if (PatchProxy.applyVoidOneRefs(fragment, this, FragmentCache.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.pendingRemovals.add(fragment);
    }

    public final void forEachEntry(@NotNull Function1<? super FragmentInfo, Unit> action) {
        if (PatchProxy.applyVoidOneRefs(action, this, FragmentCache.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(action, "action");
        // The action must not add to or remove from fragmentInfos during this loop, or the
        // LinkedHashMap iterator throws ConcurrentModificationException. The contains call scans
        // the pending list once per entry.
        Iterator<Map.Entry<Fragment, FragmentInfo>> iterator = this.fragmentInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Fragment, FragmentInfo> entry = iterator.next();
            if (!this.pendingRemovals.contains(entry.getKey())) {
                action.invoke(entry.getValue());
            }
        }
    }
}
