package kds.config;

import kswitch.KSwitchConfig;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the switch listener that keeps the engine flag
 * ReactFeatureFlags.enableCaptureNativeStackInPromise in step with its switch.
 */
public final class StackCaptureInPromiseSwitchListener implements KSwitchConfig.Listener<Boolean> {
    public static final StackCaptureInPromiseSwitchListener INSTANCE = new StackCaptureInPromiseSwitchListener();

    @Override
    public void onChanged(Boolean value) {
        ReactFeatureFlags.enableCaptureNativeStackInPromise = Boolean.TRUE.equals(value);
    }
}
