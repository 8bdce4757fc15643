package kds.config;

import kswitch.KSwitchConfig;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the switch listener that keeps the engine flag
 * ReactFeatureFlags.packageOrderFix in step with its switch.
 */
public final class PackageOrderFixSwitchListener implements KSwitchConfig.Listener<Boolean> {
    public static final PackageOrderFixSwitchListener INSTANCE = new PackageOrderFixSwitchListener();

    @Override
    public void onChanged(Boolean value) {
        ReactFeatureFlags.packageOrderFix = Boolean.TRUE.equals(value);
    }
}
