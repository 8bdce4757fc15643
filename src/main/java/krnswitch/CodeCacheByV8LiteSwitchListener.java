package krnswitch;

import kds.config.c0_2;
import kswitch.KSwitchConfig;

/**
 * Keeps the flag for code cache on the lite engine (the switch disables it) in step with its switch.
 */
public class CodeCacheByV8LiteSwitchListener implements KSwitchConfig.Listener<Boolean> {
    @Override
    public void onChanged(Boolean value) {
        c0_2.j0 = !Boolean.TRUE.equals(value);
    }
}
