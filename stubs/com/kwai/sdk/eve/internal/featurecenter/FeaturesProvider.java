package com.kwai.sdk.eve.internal.featurecenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the on-device inference SDK's feature center (not served): keeps the app features
 * that listeners add for inference to read.
 */
public class FeaturesProvider {
    private final List<AppFeatureProvider> providers = new ArrayList<>();

    public void addFeatureProvider(AppFeatureProvider provider) {
        providers.add(provider);
    }
}
