package com.kwai.sdk.eve.internal.featurecenter;

import kotlin.jvm.functions.Function0;

/**
 * An app-side feature of the feature center, under its name: the supplier's value is read once
 * and kept until notifyFeatureChange says that it may have changed.
 */
public class AppCachedFeatureProvider {
    public final String name;
    public final Function0<?> supplier;
    public Object value;
    public boolean changed = true;

    public AppCachedFeatureProvider(String name, Function0<?> supplier) {
        this.name = name;
        this.supplier = supplier;
    }

    public synchronized Object getFeature() {
        if (changed) {
            value = supplier.invoke();
            changed = false;
        }
        return value;
    }

    public synchronized void notifyFeatureChange() {
        changed = true;
    }
}
