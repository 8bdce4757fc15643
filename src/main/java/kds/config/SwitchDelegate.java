/*
 * Pluggable resolver that DelegatingConfig.getSwitch asks for a switch value.
 */
package kds.config;

import androidx.annotation.NonNull;

public interface SwitchDelegate {
    public boolean resolve(int switchId, @NonNull String key, boolean defaultValue);

}
