package kds.config;

import kswitch.KSwitchConfig;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the switch listener that keeps the engine flag
 * ReactFeatureFlags.enableComponentNameMap in step with its switch.
 */
public final class ComponentNameMapSwitchListener implements KSwitchConfig.Listener<Boolean> {
    public static final ComponentNameMapSwitchListener INSTANCE = new ComponentNameMapSwitchListener();

    @Override
    public void onChanged(Boolean value) {
        ReactFeatureFlags.enableComponentNameMap = Boolean.TRUE.equals(value);
    }
}
