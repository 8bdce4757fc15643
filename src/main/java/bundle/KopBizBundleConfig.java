package bundle;

/** A business type's check of its bundles: whether one is valid, and the lowest version it takes. */
public interface KopBizBundleConfig {
    boolean checkValid(BundleInfo bundleInfo);

    int getMinVersion(String bundleId);
}
