/*
 * Forwards asset events to another KskAssetMarkService2: the creation of an asset and each use
 * with its success flag are passed through unchanged after non-null checks. When PatchProxy
 * returns true for a call, nothing is forwarded.
 */
package com.kwai.kop.pecan.service.bridge;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.robust.PatchProxy;

import ksk.service.KskAssetMarkService2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class KskAssetMarkService implements KskAssetMarkService2 {

    /**
     * Target of both calls; it is checked non-null in the constructor and is final, so it never
     * changes.
     */
    public final KskAssetMarkService2 delegate;

    public KskAssetMarkService(@NotNull KskAssetMarkService2 service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.delegate = service;
    }

    @Override
    public void markAssetCreated(@NotNull String bizType, @NotNull KskAsset asset) {
        if (PatchProxy.applyVoidTwoRefs(bizType, asset, this, KskAssetMarkService.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(asset, "asset");
        this.delegate.markAssetCreated(bizType, asset);
    }

    @Override
    public void markAssetUsed(@NotNull String bizType, @NotNull String assetId, boolean isSuccess) {
        // The primitive isSuccess goes through a dedicated PatchProxy overload rather than the
        // two-reference one used by markAssetCreated.
        if (PatchProxy.applyVoidObjectObjectBoolean(KskAssetMarkService.class, "2", this, bizType, assetId, isSuccess)) {
            return;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        this.delegate.markAssetUsed(bizType, assetId, isSuccess);
    }
}
