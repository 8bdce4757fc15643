package bundle;

/** A business type's check of its bundles: whether one is valid, and the lowest version it takes. */
public abstract class KopBizBundleConfig {
    public abstract boolean isValid(BundleInfo bundleInfo);

    public abstract int getMinVersion(String bundleId);
}
