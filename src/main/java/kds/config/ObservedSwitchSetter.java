/*
 * Stores each changed config value in FeatureFlags.observedSwitch; a null or non-Boolean value
 * throws instead.
 */
package kds.config;

import app.config.exp.ConfigListener;

public final class ObservedSwitchSetter implements ConfigListener {
    public static final ObservedSwitchSetter instance = new ObservedSwitchSetter();

    @Override
    public final void onChanged(Object value) {
        FeatureFlags.observedSwitch = (Boolean) value;
    }
}
