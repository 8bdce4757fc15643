/*
 * Adapts a KOP bundle config to the KSK interface. Validity checks convert the asset first, and
 * version lookups pass the asset id through unchanged.
 */
package app.kop.convert;

import bundle.KopBizBundleConfig;

import com.kwai.kop.pecan.model.KskAsset;

import provider.KskBizBundleConfig;

/** A KOP business bundle check as the KSK asset manager asks it. */
public final class BizBundleConfigWrapper implements KskBizBundleConfig {
    public final KopBizBundleConfig config;

    public BizBundleConfigWrapper(KopBizBundleConfig config) {
        this.config = config;
    }

    @Override
    public boolean checkValid(KskAsset asset) {
        // The KSK asset is turned into a KOP asset so that the KOP config can judge it.
        return config.isValid(AssetConverter.toKopAsset(asset));
    }

    @Override
    public int getMinVersion(String assetId) {
        return config.getMinVersion(assetId);
    }
}
