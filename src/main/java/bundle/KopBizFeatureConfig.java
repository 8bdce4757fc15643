package bundle;

/** Told when a business type's bundle changes version or is rolled back. */
public interface KopBizFeatureConfig {
    void onBundleChanged(BundleInfo oldBundle, BundleInfo newBundle);

    void onBundleRollback(BundleInfo bundleInfo);
}
