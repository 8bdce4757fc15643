package bundle;

import java.util.List;

/** Told when a business type's bundle changes version, and when its bundles are updated together. */
public abstract class KopBizFeatureConfig {
    public abstract void onBundleInfoUpdate(BundleInfo oldBundle, BundleInfo newBundle);

    public abstract void onBundlesUpdate(List<BundleInfo> bundles);
}
