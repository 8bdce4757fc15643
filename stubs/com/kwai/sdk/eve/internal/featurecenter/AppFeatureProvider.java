package com.kwai.sdk.eve.internal.featurecenter;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the on-device inference SDK's feature center (not served): one named app feature
 * and the function that reads its current value.
 */
public class AppFeatureProvider {
    public final String name;
    public final Function0<?> value;

    public AppFeatureProvider(String name, Function0<?> value) {
        this.name = name;
        this.value = value;
    }
}
