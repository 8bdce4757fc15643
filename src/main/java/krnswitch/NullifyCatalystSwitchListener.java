package krnswitch;

import kds.config.c0_2;
import kswitch.KSwitchConfig;

/**
 * Keeps the flag for dropping the bridge of a destroyed instance in step with its switch.
 */
public class NullifyCatalystSwitchListener implements KSwitchConfig.Listener<Boolean> {
    @Override
    public void onChanged(Boolean value) {
        c0_2.K = Boolean.TRUE.equals(value);
    }
}
