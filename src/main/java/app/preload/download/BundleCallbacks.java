/*
 * Reports bundle lifecycle events to AccessTracker, using the root path of the UdeBundleCache
 * registered for the biz type. A task update is reported as a CREATE of the bundle and a state
 * change as a READ, both with the final flag set to true. When no cache is registered for the biz
 * type, the event is dropped without any report.
 */
package app.preload.download;

import com.kwai.robust.PatchProxy;

import bundle.BundleInfo;

import kds.ude.UdeBundleCache;
import kds.ude.UdeCacheRegistry;
import kop.download.TaskStateListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import storage.AccessTracker;

public final class BundleCallbacks implements TaskStateListener {

    @Override
    public void onTaskUpdated(@NotNull String bizType, @NotNull BundleInfo bundle) {
        if (PatchProxy.applyVoidTwoRefs(bizType, bundle, this, BundleCallbacks.class, "1")) return;
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        UdeBundleCache cache = UdeCacheRegistry.INSTANCE.findByBizType(bizType);
        // No cache for this biz type means there is no root path to report against, so the update
        // is ignored.
        if (cache == null) return;
        AccessTracker.Reporter.report(cache.getRootPath(), bundle.getBundleId(), "CREATE", true);
    }

    @Override
    public void onTaskStateChanged(@NotNull String bizType, @NotNull String bundleId, boolean isRead) {
        if (PatchProxy.applyVoidObjectObjectBoolean(BundleCallbacks.class, "2", this, bizType, bundleId, isRead)) return;
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        UdeBundleCache cache = UdeCacheRegistry.INSTANCE.findByBizType(bizType);
        if (cache == null) return;
        // Reports a READ for the given bundle id under the cache root.
        AccessTracker.Reporter.report(cache.getRootPath(), bundleId, "READ", true);
    }
}
