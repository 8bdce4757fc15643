/*
 * Adapts a KOP feature config to KSK asset events, converting each asset before passing it on.
 */
package app.kop.convert;

import bundle.KopBizFeatureConfig;

import com.kwai.kop.pecan.model.KskAsset;

import provider.KskBizFeatureConfig;

/** Hands the KSK asset manager's asset events on to a KOP business feature listener. */
public final class BizFeatureConfigWrapper implements KskBizFeatureConfig {
    public final KopBizFeatureConfig config;

    public BizFeatureConfigWrapper(KopBizFeatureConfig config) {
        this.config = config;
    }

    @Override
    public void onAssetChanged(KskAsset oldAsset, KskAsset newAsset) {
        // Either asset may be null, and a null is passed on as null instead of being converted.
        config.onBundleInfoUpdate(oldAsset == null ? null : AssetConverter.toKopAsset(oldAsset),
                newAsset == null ? null : AssetConverter.toKopAsset(newAsset));
    }

    @Override
    public void onAssetRollback(KskAsset asset) {
        // A rollback is reported as a bundle-list update that holds just the one converted asset.
        config.onBundlesUpdate(java.util.Collections.singletonList(AssetConverter.toKopAsset(asset)));
    }
}
