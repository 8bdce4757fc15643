/*
 * Stores each changed config value in FeatureFlags.smoothScrollFlag; a null or non-Boolean value
 * throws instead.
 */
package kds.config;

import app.config.exp.ConfigListener;

public final class SmoothScrollFlagSetter implements ConfigListener {
    public static final SmoothScrollFlagSetter instance = new SmoothScrollFlagSetter();

    @Override
    public final void onChanged(Object value) {
        FeatureFlags.smoothScrollFlag = (Boolean) value;
    }
}
