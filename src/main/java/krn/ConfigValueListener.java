/*
 * Switch listener that converts each new switch value to the configured type and stores it as the
 * ConfigStore map; onKeyChanged forwards the key to SwitchListeners.
 */
package krn;

import java.lang.reflect.Type;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class ConfigValueListener implements SwitchListenerBase {

    public final Type valueType;
    public final ConfigStore holder;

    @Override
    public void onKeyChanged(String key) {
        SwitchListeners.onKeyChanged(this, key);
    }


    public final void onValueChanged(String key, SwitchValue switchValue) {
        ConfigStore store = holder;
        Type type = valueType;
        // Readers that lock the same store never see a half-done swap; a new empty LinkedTreeMap
        // is passed to getValue as the default, and a result that is not a LinkedTreeMap makes the
        // cast throw.
        synchronized (store) {
            Object value = switchValue.getValue(type, new com.google.gson.internal.LinkedTreeMap());
            store.map = (com.google.gson.internal.LinkedTreeMap<String, String>) value;
        }
    }

    public ConfigValueListener(ConfigStore store, Type type) {
        holder = store;
        valueType = type;
    }
}
