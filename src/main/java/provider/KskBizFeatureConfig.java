package provider;

import com.kwai.kop.pecan.model.KskAsset;

/** Told when a business type's asset changes version or is rolled back. */
public interface KskBizFeatureConfig {
    void onAssetChanged(KskAsset oldAsset, KskAsset newAsset);

    void onAssetRollback(KskAsset asset);
}
