/*
 * Shared listener for the triggerDex2Oat switch. It copies each new boolean value into
 * Dex2OatPolicy.setTriggerDex2Oat. TriggerDex2OatTask registers it after applying the initial
 * value.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

import oatpolicy.Dex2OatPolicy;
import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class TriggerDex2OatListener implements SwitchListenerBase {

    public static final TriggerDex2OatListener INSTANCE = new TriggerDex2OatListener();

    @Override
    public final void onValueChanged(String key, SwitchValue value) {
        if (PatchProxy.applyVoidTwoRefsWithListener(key, value, null, FeatureDex2OatManager.class, "11")) {
            return;
        }
        // The fallback true matches the default in TriggerDex2OatTask, so both the initial read
        // and later changes lean towards triggering.
        boolean trigger = value.getBooleanValue(true);
        Dex2OatPolicy.INSTANCE.setTriggerDex2Oat(trigger);
        PatchProxy.onMethodExit(FeatureDex2OatManager.class, "11");
    }

    @Override
    public void onKeyChanged(String key) {
        SwitchListeners.onKeyChanged(this, key);
    }
}
