package krnswitch;

import kds.config.ReactFeatureFlags;
import kswitch.KSwitchConfig;

/**
 * Keeps the flag for engine code cache in step with its switch.
 */
public class CodeCacheSwitchListener implements KSwitchConfig.Listener<Boolean> {
    @Override
    public void onChanged(Boolean value) {
        ReactFeatureFlags.enableCodeCache = Boolean.TRUE.equals(value);
    }
}
