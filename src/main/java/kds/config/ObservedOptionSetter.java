/*
 * Stores each changed config value in FeatureFlags.observedOption; a null or non-Boolean value
 * throws instead.
 */
package kds.config;

import app.config.exp.ConfigListener;

public final class ObservedOptionSetter implements ConfigListener {
    public static final ObservedOptionSetter instance = new ObservedOptionSetter();

    @Override
    public final void onChanged(Object value) {
        FeatureFlags.observedOption = (Boolean) value;
    }
}
