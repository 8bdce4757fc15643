/*
 * Keeps per-bundle state in one shared instance: a lazily built map from bundle id to a list of
 * update-prompt listeners, a lazily built map from bundle id to a boolean status, and a flag that
 * follows app foreground and background changes. Each map is created on its getter's first call
 * and then shared by every later caller. removeListener and setBundleStatus reach the maps only
 * through those getters.
 */
package app.bundle;

import com.kuaishou.krn.lifecycle.AppLifecycleManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class BundleManager implements AppLifecycleManager.LifecycleListener {
    @NotNull
    public static final BundleManager instance = new BundleManager();
    @NotNull
    public static final Lazy listeners$delegate = LazyKt.lazy(ListenerMapProvider.INSTANCE);
    @NotNull
    public static final Lazy statusMap$delegate = LazyKt.lazy(StatusMapProvider.INSTANCE);
    /**
     * Volatile so that a write from a lifecycle callback is seen by reads on other threads; it is
     * false until onBackground runs.
     */
    public static volatile boolean inBackground;

    // The PatchProxy calls are Robust hot-patch hooks: a loaded patch may take over the method.
    public final ConcurrentHashMap<String, ArrayList<UpdatePromptListener>> getListeners() {
        Object apply = PatchProxy.apply(this, BundleManager.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ConcurrentHashMap) apply;
        }
        return (ConcurrentHashMap) listeners$delegate.getValue();
    }

    public final Map<String, Boolean> getStatusMap() {
        Object apply = PatchProxy.apply(this, BundleManager.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        return (Map) statusMap$delegate.getValue();
    }

    @Override
    public void onBackground() {
        inBackground = true;
    }

    @Override
    public void onForeground() {
        inBackground = false;
    }

    public final void removeListener(@NotNull String bundleId, @NotNull UpdatePromptListener listener) {
        if (PatchProxy.applyVoidTwoRefs(bundleId, listener, this, BundleManager.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ArrayList arrayList = (ArrayList) getListeners().get(bundleId);
        // An id with no list is skipped, so removing a listener under an unknown bundle does
        // nothing; a list that becomes empty stays in the map.
        if (arrayList != null) {
            arrayList.remove(listener);
        }
    }

    public final void setBundleStatus(@NotNull String bundleId, boolean status) {
        if (PatchProxy.applyVoidObjectBoolean(BundleManager.class, "8", this, bundleId, status)) {
            return;
        }
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        // Overwrites any earlier status for the same id; ResetBundleTask calls this with false.
        getStatusMap().put(bundleId, Boolean.valueOf(status));
    }
}
