/*
 * Stores each changed config value in FeatureFlags.observedSetting; a null or non-Boolean value
 * throws instead.
 */
package kds.config;

import app.config.exp.ConfigListener;

public final class ObservedSettingSetter implements ConfigListener {
    public static final ObservedSettingSetter instance = new ObservedSettingSetter();

    @Override
    public final void onChanged(Object value) {
        FeatureFlags.observedSetting = (Boolean) value;
    }
}
