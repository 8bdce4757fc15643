package krnswitch;

import kds.config.c0_2;
import kswitch.KSwitchConfig;

/**
 * Keeps the engine's snapshot config and flag in step with the "KdsEnableSnapshot_v1" switch.
 */
public class SnapshotSwitchListener implements KSwitchConfig.Listener<hb.SnapshotConfig> {
    @Override
    public void onChanged(hb.SnapshotConfig value) {
        c0_2.o = value;
        c0_2.n = value != null && value.enable;
    }
}
