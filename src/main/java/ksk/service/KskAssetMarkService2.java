package ksk.service;

import com.kwai.kop.pecan.model.KskAsset;

/** Told when an asset is created and when one is used. */
public interface KskAssetMarkService2 {
    void markAssetCreated(String bizType, KskAsset asset);

    void markAssetUsed(String bizType, String assetId, boolean isSuccess);
}
