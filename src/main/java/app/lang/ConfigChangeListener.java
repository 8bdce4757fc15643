/*
 * Bridges switch config updates to DynamicLangs: every value change reloads the language config
 * regardless of key or value, and key changes are forwarded to SwitchListeners along with this
 * listener.
 */
package app.lang;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class ConfigChangeListener implements SwitchListenerBase {
    public final DynamicLangs langs;

    public ConfigChangeListener(DynamicLangs dynamicLangs) {
        this.langs = dynamicLangs;
    }

    @Override // switchlistener.SwitchListenerBase
    public final void onValueChanged(String key, SwitchValue switchValue) {
        this.langs.loadDynamicLangs();
    }

    @Override // switchlistener.SwitchListenerBase
    public void onKeyChanged(String changedKey) {
        SwitchListeners.onKeyChanged(this, changedKey);
    }
}
