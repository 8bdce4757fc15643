package krnswitch;

import kds.config.c0_2;
import kswitch.KSwitchConfig;

/**
 * Keeps the flag for engine code cache in step with its switch.
 */
public class CodeCacheSwitchListener implements KSwitchConfig.Listener<Boolean> {
    @Override
    public void onChanged(Boolean value) {
        c0_2.b = Boolean.TRUE.equals(value);
    }
}
