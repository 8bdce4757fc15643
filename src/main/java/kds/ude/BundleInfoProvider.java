/*
 * Answers per-biz-type questions about bundles: allow and deny membership, bundle lists, top and
 * total counts, rank index and latest load time. The answers come from five lazily computed tables
 * held in static fields. Each table is built by its supplier on the first getValue call, and the
 * query methods after that only read it. Load times are different: they are fetched from the
 * native KskManager on every call.
 */
package kds.ude;

import com.kwai.kop.pecan.KskManager;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import app.gson.GsonRegistry;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nKwaiKopUdeBundleInfoProvider.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KwaiKopUdeBundleInfoProvider.kt\ncom/kwai/framework/kop/ude/KwaiKopUdeBundleInfoProvider\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,173:1\n295#2,2:174\n1202#2,2:176\n1230#2,4:178\n*S KotlinDebug\n*F\n+ 1 KwaiKopUdeBundleInfoProvider.kt\ncom/kwai/framework/kop/ude/KwaiKopUdeBundleInfoProvider\n*L\n137#1:174,2\n73#1:176,2\n73#1:178,4\n*E\n"})
public final class BundleInfoProvider {
    public static final BundleInfoProvider INSTANCE = new BundleInfoProvider();
    // Read by getRankIndex to pick its default rank.
    public static final Lazy<Boolean> unlimitedRankFlag = LazyKt.lazy(SimpleBundleRankFlag.INSTANCE);
    public static final Lazy<Map<String, List<String>>> allowlist = LazyKt.lazy(CleanBlacklistProvider.INSTANCE);
    public static final Lazy<Map<String, List<String>>> denylist = LazyKt.lazy(RecentlyPublishedBundlesProvider.INSTANCE);
    public static final Lazy<Map<String, Map<String, List<String>>>> bundlesByBizType = LazyKt.lazy(BundleFtListProvider.INSTANCE);
    // BizConfig by biz type, shared by getConfig, getTopCount, getTotalCount and getRankIndex.
    public static final Lazy<Map<String, BizConfig>> configsByBizType = LazyKt.lazy(BundleRankMapProvider.INSTANCE);

    public final boolean isRankUnlimited() {
        return unlimitedRankFlag.getValue();
    }

    // Returns 0 when the biz type has no config, the same value as a config whose topNRange is
    // absent.
    public final int getTopCount(@NotNull String bizType) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        BizConfig cfg = getConfig(bizType);

        return cfg != null ? cfg.topCount : 0;
    }

    // As with getTopCount, a missing config gives 0.
    public final int getTotalCount(@NotNull String bizType) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        BizConfig cfg = getConfig(bizType);

        return cfg != null ? cfg.totalCount : 0;
    }

    // Returns null for an unknown biz type; callers here turn that into 0 or the default rank.
    public final BizConfig getConfig(String bizType) {
        return configsByBizType.getValue().get(bizType);
    }

    @NotNull
    public final List<String> getBundleList(@NotNull String bizType, @NotNull String bundleId) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");

        // Both missing cases below return this empty list. A found entry is returned as the stored
        // list itself.
        List<String> empty = CollectionsKt.emptyList();

        Map<String, List<String>> bundleMap = bundlesByBizType.getValue().get(bizType);

        if (bundleMap == null) {
            return empty;
        }
        List arrList = bundleMap.get(bundleId);
        return arrList == null ? empty : arrList;
    }

    // A biz type with no denylist entry denies nothing.
    public final boolean isDenylisted(@NotNull String bizType, @NotNull String bundleId) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");

        List<String> ids = denylist.getValue().get(bizType);

        if (ids == null) {
            return false;
        }

        return ids.contains(bundleId);
    }

    public final int getRankIndex(@NotNull String bizType, @NotNull String bundleId) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");

        // The default rank depends on the flag. When it is set, unknown bundles sort last
        // (MAX_VALUE); otherwise they get 0.
        int defaultRank = isRankUnlimited() ? Integer.MAX_VALUE : 0;

        BizConfig cfg = getConfig(bizType);

        // The null check also covers a bundles field that is left null, not just the empty
        // default.
        if (cfg == null || cfg.bundles == null) {
            return defaultRank;
        }

        // Bundles missing from the biz type's list get the default rank
        for (BundleRank bundle : cfg.bundles) {
            // The first entry with a matching id wins. With entries [a:3, b:5, a:7], asking for a
            // gives 3.
            if (Intrinsics.areEqual(bundle.bundleId, bundleId)) {
                return bundle.bundleRankIndex;
            }
        }
        return defaultRank;
    }

    public final long getLatestLoadTime(@NotNull String bizType, @NotNull String bundleId) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        KskManager manager = KskManager.instance;
        // Initialization runs before each native query, so this method does not depend on any
        // earlier setup call.
        manager.ensureInitialized();
        // Integer division truncates. A raw value of 1234567 yields 1234.
        return manager.nativeGetLatestLoadTimestamp(bizType, bundleId) / 1000;
    }

    // A biz type without an entry, or with a "*" entry, allows every bundle
    public final boolean isAllowed(@NotNull String bizType, @NotNull String bundleId) {
        List<String> ids = allowlist.getValue().get(bizType);
        if (ids == null) {
            return true;
        }
        if (ids.contains("*")) {
            return true;
        }
        // Exact string match only; no pattern other than the "*" wildcard is recognized.
        return ids.contains(bundleId);
    }

    // Gson builds instances through the no-arg constructor. Keys absent from the JSON therefore
    // keep the defaults set there, such as an empty bundles list and zero counts.
    public static final class BizConfig {
        @SerializedName("type")
        @NotNull
        public final String bizType;
        @SerializedName("totalRange")
        public final int totalCount;
        @SerializedName("topNRange")
        public final int topCount;
        @SerializedName("resource_list")
        @NotNull
        public final List<BundleRank> bundles;

        public BizConfig() {
            bizType = "";
            totalCount = 0;
            topCount = 0;
            bundles = CollectionsKt.emptyList();
        }

        @Override
        @NotNull
        public String toString() {
            // Serializes through the shared Gson instance, so the output uses the JSON key names
            // and not the field names.
            String json = GsonRegistry.kwaiGson.toJson(this);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            return json;
        }
    }

    public static final class BundleRank {
        @SerializedName("resource_id")
        @NotNull
        public final String bundleId;
        @SerializedName("curRange")
        public final int bundleRankIndex;

        /**
         * An entry without curRange reports -1, and getRankIndex passes that value through
         * unchanged.
         */
        public BundleRank() {
            bundleId = "";
            bundleRankIndex = -1;
        }
    }
}
