/*
 * Listener for the dvaDisableClassVerify switch. It calls ClassVerifyManager.disableClassVerify
 * whenever the new value is true. A false value does nothing, so nothing here re-enables
 * verification once it has been turned off.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class ClassVerifySwitchListener implements SwitchListenerBase {

    public final ClassVerifyManager manager;

    public ClassVerifySwitchListener(ClassVerifyManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onValueChanged(String key, SwitchValue value) {
        ClassVerifyManager manager = this.manager;
        if (PatchProxy.applyVoidThreeRefsWithListener(manager, key, value, null, ClassVerifyManager.class, "7")) {
            return;
        }
        // The fallback is false, so a value that yields no boolean does not trigger a disable.
        boolean disable = value.getBooleanValue(false);
        if (disable) {
            manager.disableClassVerify();
        }
        PatchProxy.onMethodExit(ClassVerifyManager.class, "7");
    }

    @Override
    public void onKeyChanged(String key) {
        // Key changes are handed to the shared SwitchListeners helper.
        SwitchListeners.onKeyChanged(this, key);
    }
}
