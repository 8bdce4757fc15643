package bizconfig;

import bundle.KopBizBundleConfig;
import bundle.KopBizFeatureConfig;

/** One business type of the offline bundle cache: its id, name and optional bundle and feature checks. */
public class BizConfig {
    public final String id;
    public final String name;
    private final KopBizBundleConfig bundleConfig;
    private final KopBizFeatureConfig featureConfig;

    public BizConfig(String id, String name, KopBizBundleConfig bundleConfig, KopBizFeatureConfig featureConfig) {
        this.id = id;
        this.name = name;
        this.bundleConfig = bundleConfig;
        this.featureConfig = featureConfig;
    }

    public KopBizBundleConfig getBundleConfig() {
        return bundleConfig;
    }

    public KopBizFeatureConfig getFeatureConfig() {
        return featureConfig;
    }
}
