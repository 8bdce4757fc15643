package kds.config;

import kswitch.KSwitchConfig;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the switch listener that keeps the engine flag
 * ReactFeatureFlags.useSnapshotWhenCreating in step with its switch.
 */
public final class UseSnapshotWhenCreatingSwitchListener implements KSwitchConfig.Listener<Boolean> {
    public static final UseSnapshotWhenCreatingSwitchListener INSTANCE = new UseSnapshotWhenCreatingSwitchListener();

    @Override
    public void onChanged(Boolean value) {
        ReactFeatureFlags.useSnapshotWhenCreating = Boolean.TRUE.equals(value);
    }
}
