package krnswitch;

import kds.config.ReactFeatureFlags;
import kswitch.KSwitchConfig;

/**
 * Keeps the flag for code cache on the lite engine (the switch disables it) in step with its switch.
 */
public class CodeCacheByV8LiteSwitchListener implements KSwitchConfig.Listener<Boolean> {
    @Override
    public void onChanged(Boolean value) {
        ReactFeatureFlags.codeCacheByV8Lite = !Boolean.TRUE.equals(value);
    }
}
