package kds.config;

import kswitch.KSwitchConfig;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the switch listener that keeps the engine flag
 * ReactFeatureFlags.enableJSQueueMonitor in step with its switch.
 */
public final class JsQueueMonitorSwitchListener implements KSwitchConfig.Listener<Boolean> {
    public static final JsQueueMonitorSwitchListener INSTANCE = new JsQueueMonitorSwitchListener();

    @Override
    public void onChanged(Boolean value) {
        ReactFeatureFlags.enableJSQueueMonitor = Boolean.TRUE.equals(value);
    }
}
