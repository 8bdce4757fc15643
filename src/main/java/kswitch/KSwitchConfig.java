package kswitch;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.lang.reflect.Type;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchValue;

/**
 * Typed access to the remote switches (kept by SwitchConfigManager), with listeners that get each
 * new value parsed as the asked type (the default when it does not parse).
 */
public final class KSwitchConfig {
    public static final KSwitchConfig INSTANCE = new KSwitchConfig();

    private KSwitchConfig() {
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return SwitchConfigManager.getInstance().getBooleanValue(key, defaultValue);
    }

    public <T> T getValue(String key, Type type, T defaultValue) {
        return SwitchConfigManager.getInstance().getValue(key, type, defaultValue);
    }

    public <T> void addListener(String key, Type type, T defaultValue, Listener<T> listener) {
        SwitchConfigManager.getInstance().addListener(key, new SwitchListenerBase() {
            @Override
            public void onValueChanged(String changedKey, SwitchValue value) {
                listener.onChanged(value.getValue(type, defaultValue));
            }

            @Override
            public void onKeyChanged(String changedKey) {
            }
        });
    }

    /** Gets a switch's new value. */
    public interface Listener<T> {
        void onChanged(T value);
    }
}
