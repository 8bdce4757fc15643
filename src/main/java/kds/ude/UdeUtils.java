/*
 * Helpers for bundle preloading. They provide an old-version marking switch read once, parsing of
 * a download request's extra info into a string map, and a preload decision built from
 * BundleInfoProvider's allowlist and denylist lookups.
 */
package kds.ude;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kop.download.DownloadRequest;
import app.gson.GsonRegistry;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nUdeUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UdeUtils.kt\ncom/kwai/framework/kop/ude/UdeUtils\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,233:1\n37#2,2:234\n*S KotlinDebug\n*F\n+ 1 UdeUtils.kt\ncom/kwai/framework/kop/ude/UdeUtils\n*L\n103#1:234,2\n*E\n"})
public final class UdeUtils {
    public static final UdeUtils INSTANCE = new UdeUtils();
    // The switch is read on first access only; later changes to the config are not seen by this
    // holder.
    public static final Lazy<Boolean> markOldVersionFlag = LazyKt.lazy(OldVersionMarkSupplier.INSTANCE);

    public final boolean isMarkOldVersionEnabled() {
        return markOldVersionFlag.getValue().booleanValue();
    }

    // Any failure yields an empty map. That covers a malformed JSON string and an exception from
    // the request. A null result from fromJson also fails checkNotNull and lands in the same
    // catch.
    public final Map<String, String> parseStringMap(DownloadRequest downloadRequest) {
        try {
            Object obj = GsonRegistry.kwaiGson.fromJson(downloadRequest.getExtraInfo(), new StringMapType().getType());
            Intrinsics.checkNotNull(obj);
            return (Map) obj;
        } catch (Throwable unused) {
            return MapsKt.emptyMap();
        }
    }

    // Returns true as soon as the bundle is allowed. A biz type with no allowlist entry or a "*"
    // entry therefore preloads every bundle. Otherwise the denylist membership result is returned
    // as is.
    public final boolean shouldPreload(@NotNull String bizType, @NotNull String bundleId) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");

        BundleInfoProvider infoProvider = BundleInfoProvider.INSTANCE;
        if (infoProvider.isAllowed(bizType, bundleId)) {
            return true;
        }
        return infoProvider.isDenylisted(bizType, bundleId);
    }
}
