/*
 * Maps a bizType string to its shared UdeBundleCache: rt to the React cache and native to the
 * native cache. Each cache is built on first request through its Lazy and kept for the life of the
 * process. Any other bizType yields null.
 */
package kds.ude;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class UdeCacheRegistry {

    @NotNull
    public static final UdeCacheRegistry INSTANCE = new UdeCacheRegistry();

    /**
     * These are static Lazy fields, so each cache is created once and shared by all callers.
     */
    @NotNull
    public static final Lazy reactCache = LazyKt.lazy(ReactUdeConfigProvider.INSTANCE);
    @NotNull
    public static final Lazy nativeCache = LazyKt.lazy(NativeUdeConfigProvider.INSTANCE);

    @Nullable
    public final UdeBundleCache findByBizType(@NotNull String bizType) {
        Object result = PatchProxy.applyOneRefs(bizType, this, UdeCacheRegistry.class, "3");
        if (result != PatchProxyResult.class) {
            return (UdeBundleCache) result;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        if (Intrinsics.areEqual(bizType, "rt")) {
            Object result2 = PatchProxy.apply(this, UdeCacheRegistry.class, "1");
            if (result2 != PatchProxyResult.class) {
                return (UdeBundleCache) result2;
            }
            return (UdeBundleCache) reactCache.getValue();
        }
        if (Intrinsics.areEqual(bizType, "native")) {
            Object result3 = PatchProxy.apply(this, UdeCacheRegistry.class, "2");
            if (result3 != PatchProxyResult.class) {
                return (UdeBundleCache) result3;
            }
            return (UdeBundleCache) nativeCache.getValue();
        }
        // Unknown bizTypes return null, including other casings such as RT, because the match is
        // exact.
        return null;
    }
}
