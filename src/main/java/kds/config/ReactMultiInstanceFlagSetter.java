/*
 * Stores each changed config value in FeatureFlags.reactMultiInstanceSwitch, not
 * reactMultiInstanceEnabled; a null or non-Boolean value throws.
 */
package kds.config;

import app.config.exp.ConfigListener;

public final class ReactMultiInstanceFlagSetter implements ConfigListener {
    public static final ReactMultiInstanceFlagSetter instance = new ReactMultiInstanceFlagSetter();

    @Override
    public final void onChanged(Object value) {
        FeatureFlags.reactMultiInstanceSwitch = (Boolean) value;
    }
}
