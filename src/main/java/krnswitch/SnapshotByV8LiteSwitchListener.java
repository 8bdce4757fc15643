package krnswitch;

import kds.config.ReactFeatureFlags;
import kswitch.KSwitchConfig;

/**
 * Keeps the flag for snapshots on the lite engine (the switch disables them) in step with its switch.
 */
public class SnapshotByV8LiteSwitchListener implements KSwitchConfig.Listener<Boolean> {
    @Override
    public void onChanged(Boolean value) {
        ReactFeatureFlags.snapshotByV8Lite = !Boolean.TRUE.equals(value);
    }
}
