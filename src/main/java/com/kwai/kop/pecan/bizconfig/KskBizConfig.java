/*
 * Describes one business type for the native engine and implements both provider interfaces
 * itself. It forwards each call to an optional delegate and falls back to fixed answers when that
 * delegate is absent. KskManager.initialize passes the config's list of these to nativeInitialize
 * along with the service bridges.
 */
package com.kwai.kop.pecan.bizconfig;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import provider.KskBizBundleConfig;
import provider.KskBizFeatureConfig;

@Keep
public final class KskBizConfig implements
        KskBizBundleConfig,
        KskBizFeatureConfig {

    public final String bizType;

    public final String aliasName;

    /**
     * Optional; when null, checkValid returns true for every asset and getMinVersion returns 0.
     */
    public final KskBizBundleConfig checkProvider;

    /**
     * Optional; when null, onAssetChanged and onAssetRollback do nothing.
     */
    public final KskBizFeatureConfig assetEventListener;

    /**
     * bizType and aliasName are checked and throw on null; the two providers may be null.
     */
    public KskBizConfig(@NotNull String bizType, @NotNull String aliasName, @Nullable KskBizBundleConfig checkProvider, @Nullable KskBizFeatureConfig assetEventListener) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(aliasName, "aliasName");
        this.bizType = bizType;
        this.aliasName = aliasName;
        this.checkProvider = checkProvider;
        this.assetEventListener = assetEventListener;
    }

    /**
     * A set bit in mask replaces an argument with its default: 4 makes checkProvider null and 8
     * makes assetEventListener null. bizType and aliasName are always taken as given, so mask 12
     * keeps only the two names.
     */
    public /** synthetic */ KskBizConfig(String bizType, String aliasName, KskBizBundleConfig checkProvider, KskBizFeatureConfig assetEventListener, int mask, DefaultConstructorMarker marker) {
        this(bizType, aliasName, (mask & 4) != 0 ? null : checkProvider, (mask & 8) != 0 ? null : assetEventListener);
    }

    @Override // provider.KskBizBundleConfig
    public boolean checkValid(@NotNull KskAsset asset) {
        // A non-sentinel PatchProxy result is unboxed and returned instead of delegating.
        Object result = PatchProxy.applyOneRefs(asset, this, KskBizConfig.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result);
        }
        Intrinsics.checkNotNullParameter(asset, "asset");
        KskBizBundleConfig kskBizBundleConfig = this.checkProvider;
        if (kskBizBundleConfig != null) {
            return kskBizBundleConfig.checkValid(asset);
        }
        return true;
    }

    @Override // provider.KskBizBundleConfig
    public int getMinVersion(@NotNull String assetId) {
        Object result = PatchProxy.applyOneRefs(assetId, this, KskBizConfig.class, "2");
        if (result != PatchProxyResult.class) {
            // Unboxed through Number, so any numeric result type is accepted.
            return ((Number) result).intValue();
        }
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        KskBizBundleConfig kskBizBundleConfig = this.checkProvider;
        if (kskBizBundleConfig != null) {
            return kskBizBundleConfig.getMinVersion(assetId);
        }
        return 0;
    }

    @Override // provider.KskBizFeatureConfig
    public void onAssetChanged(@Nullable KskAsset oldAsset, @Nullable KskAsset newAsset) {
        if (PatchProxy.applyVoidTwoRefs(oldAsset, newAsset, this, KskBizConfig.class, "3")) {
            return;
        }
        // Either asset may be null and is passed on unchecked, whereas onAssetRollback rejects a
        // null asset.
        KskBizFeatureConfig kskBizFeatureConfig = this.assetEventListener;
        if (kskBizFeatureConfig != null) {
            kskBizFeatureConfig.onAssetChanged(oldAsset, newAsset);
        }
    }

    @Override // provider.KskBizFeatureConfig
    public void onAssetRollback(@NotNull KskAsset asset) {
        if (PatchProxy.applyVoidOneRefs(asset, this, KskBizConfig.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(asset, "asset");
        KskBizFeatureConfig kskBizFeatureConfig = this.assetEventListener;
        if (kskBizFeatureConfig != null) {
            kskBizFeatureConfig.onAssetRollback(asset);
        }
    }
}
