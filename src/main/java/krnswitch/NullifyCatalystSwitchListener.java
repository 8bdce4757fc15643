package krnswitch;

import kds.config.ReactFeatureFlags;
import kswitch.KSwitchConfig;

/**
 * Keeps the flag for dropping the bridge of a destroyed instance in step with its switch.
 */
public class NullifyCatalystSwitchListener implements KSwitchConfig.Listener<Boolean> {
    @Override
    public void onChanged(Boolean value) {
        ReactFeatureFlags.nullifyCatalystInstanceOnDestroy = Boolean.TRUE.equals(value);
    }
}
