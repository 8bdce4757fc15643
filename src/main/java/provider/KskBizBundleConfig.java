package provider;

import com.kwai.kop.pecan.model.KskAsset;

/** A business type's check of its assets: whether one is valid, and the lowest version it takes. */
public interface KskBizBundleConfig {
    boolean checkValid(KskAsset asset);

    int getMinVersion(String assetId);
}
