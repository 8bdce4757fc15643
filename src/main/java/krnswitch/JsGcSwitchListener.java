package krnswitch;

import kds.config.c0_2;
import kswitch.KSwitchConfig;

/**
 * Keeps the flag for JS garbage collection in step with its switch.
 */
public class JsGcSwitchListener implements KSwitchConfig.Listener<Boolean> {
    @Override
    public void onChanged(Boolean value) {
        c0_2.x = Boolean.TRUE.equals(value);
    }
}
