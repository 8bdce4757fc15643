package kds.config;

import kswitch.KSwitchConfig;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the switch listener that keeps the engine flag
 * ReactFeatureFlags.nativeModuleOptimize in step with its switch.
 */
public final class NativeModuleOptimizeSwitchListener implements KSwitchConfig.Listener<Boolean> {
    public static final NativeModuleOptimizeSwitchListener INSTANCE = new NativeModuleOptimizeSwitchListener();

    @Override
    public void onChanged(Boolean value) {
        ReactFeatureFlags.nativeModuleOptimize = Boolean.TRUE.equals(value);
    }
}
