package krnswitch;

import kds.config.ReactFeatureFlags;
import kswitch.KSwitchConfig;

/**
 * Keeps the flag for JS garbage collection in step with its switch.
 */
public class JsGcSwitchListener implements KSwitchConfig.Listener<Boolean> {
    @Override
    public void onChanged(Boolean value) {
        ReactFeatureFlags.enableJSGC = Boolean.TRUE.equals(value);
    }
}
