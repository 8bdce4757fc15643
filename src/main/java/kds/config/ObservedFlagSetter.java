/*
 * Stores each changed config value in FeatureFlags.observedFlag; a null or non-Boolean value
 * throws instead.
 */
package kds.config;

import app.config.exp.ConfigListener;

public final class ObservedFlagSetter implements ConfigListener {
    public static final ObservedFlagSetter instance = new ObservedFlagSetter();

    @Override
    public final void onChanged(Object value) {
        FeatureFlags.observedFlag = (Boolean) value;
    }
}
