/*
 * Listens for switch changes. onKeyChanged passes the key to the shared SwitchListeners helper,
 * and onValueChanged reads the new value as a boolean that is false when the value is absent. A
 * patch hook keyed "109" on PluginModule can consume the value change before the local handling
 * runs.
 */
package com.kwai.framework.plugin;

import com.kwai.robust.PatchProxy;
import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

import java.util.Objects;

public final class DebugSwitchListener implements SwitchListenerBase {
    public static final DebugSwitchListener INSTANCE = new DebugSwitchListener();

    @Override
    public void onKeyChanged(String switchKey) {
        SwitchListeners.onKeyChanged(this, switchKey);
    }

    @Override
    public final void onValueChanged(String switchKey, SwitchValue switchValue) {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        if (PatchProxy.applyVoidTwoRefsWithListener(switchKey, switchValue, null, PluginModule.class, "109")) {
            return;
        }
        // A null SwitchValue counts as off, and false is also the default passed to
        // getBooleanValue.
        boolean booleanValue = switchValue != null ? switchValue.getBooleanValue(false) : false;
        if (booleanValue) {
            // an enabled switch only checks the module instance here
            Objects.requireNonNull(PluginModule.INSTANCE);
        }
        PatchProxy.onMethodExit(PluginModule.class, "109");
    }
}
