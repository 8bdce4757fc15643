/*
 * Copies a switch value into the module's config holder as its debug-enabled flag. onValueChanged
 * reads the value as a boolean with true as the default, and onKeyChanged defers to the shared
 * SwitchListeners helper. A patch hook keyed "104" on PluginModule can handle the change instead.
 */
package com.kwai.framework.plugin;

import com.kwai.robust.PatchProxy;
import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class SwitchListener implements SwitchListenerBase {
    public static final SwitchListener INSTANCE = new SwitchListener();

    @Override
    public void onKeyChanged(String switchKey) {
        SwitchListeners.onKeyChanged(this, switchKey);
    }

    @Override
    public final void onValueChanged(String switchKey, SwitchValue switchValue) {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        if (PatchProxy.applyVoidTwoRefsWithListener(switchKey, switchValue, null, PluginModule.class, "104")) {
            return;
        }
        // A null value leaves the current flag as it was, while a present value always overwrites
        // it.
        if (switchValue != null) {
            boolean booleanValue = switchValue.getBooleanValue(true);
            PluginModule pluginModule = PluginModule.INSTANCE;
            pluginModule.getConfigHolder().setDebugEnabled(booleanValue);
        }
        PatchProxy.onMethodExit(PluginModule.class, "104");
    }
}
