/*
 * Shared listener for the dex2oatIsDisabledForFI switch. It copies each new boolean value into
 * Dex2OatPolicy.setDex2OatDisabledForFi. DexDisabledForFiTask registers it after applying the
 * initial value.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

import oatpolicy.Dex2OatPolicy;
import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class Dex2OatDisabledListener implements SwitchListenerBase {

    public static final Dex2OatDisabledListener INSTANCE = new Dex2OatDisabledListener();

    @Override
    public final void onValueChanged(String key, SwitchValue value) {
        if (PatchProxy.applyVoidTwoRefsWithListener(key, value, null, FeatureDex2OatManager.class, "10")) {
            return;
        }
        // The fallback true matches the default used by DexDisabledForFiTask, so both the initial
        // read and later changes lean towards disabling.
        boolean disabled = value.getBooleanValue(true);
        Dex2OatPolicy.INSTANCE.setDex2OatDisabledForFi(disabled);
        PatchProxy.onMethodExit(FeatureDex2OatManager.class, "10");
    }

    @Override
    public void onKeyChanged(String key) {
        SwitchListeners.onKeyChanged(this, key);
    }
}
