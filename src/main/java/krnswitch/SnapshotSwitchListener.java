package krnswitch;

import kds.config.ReactFeatureFlags;
import kswitch.KSwitchConfig;

/**
 * Keeps the engine's snapshot config and flag in step with the "KdsEnableSnapshot_v1" switch.
 */
public class SnapshotSwitchListener implements KSwitchConfig.Listener<hb.SnapshotConfig> {
    @Override
    public void onChanged(hb.SnapshotConfig value) {
        ReactFeatureFlags.snapshotConfig = value;
        ReactFeatureFlags.enableSnapshot = value != null && value.enable;
    }
}
