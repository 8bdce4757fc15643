package featureconfig;

import featuresource.FeatureSource;

/**
 * Stand-in for the plugin host's feature config: its feature source, and the feature that the host
 * is asked to open now. No plugin host runs here, so no feature is asked for (null).
 */
public final class FeatureConfig {
    public static final FeatureConfig INSTANCE = new FeatureConfig();
    public static FeatureSource mFeatureSource = new FeatureSource();

    private volatile String feature;

    private FeatureConfig() {
    }

    public String getFeature() {
        return feature;
    }
}
