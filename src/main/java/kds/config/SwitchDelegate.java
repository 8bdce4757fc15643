package kds.config;

import nullness.NonNull;

public interface SwitchDelegate {
    /**
     * DelegatingConfig.getSwitch passes its mode and defaultValue straight through to this call.
     */
    public boolean resolve(int switchId, @NonNull String key, boolean defaultValue);

}
