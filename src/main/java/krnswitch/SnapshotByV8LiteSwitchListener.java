package krnswitch;

import kds.config.c0_2;
import kswitch.KSwitchConfig;

/**
 * Keeps the flag for snapshots on the lite engine (the switch disables them) in step with its switch.
 */
public class SnapshotByV8LiteSwitchListener implements KSwitchConfig.Listener<Boolean> {
    @Override
    public void onChanged(Boolean value) {
        c0_2.k0 = !Boolean.TRUE.equals(value);
    }
}
