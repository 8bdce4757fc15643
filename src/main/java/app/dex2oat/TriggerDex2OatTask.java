/*
 * Main-thread task that reads triggerDex2Oat (default true) into Dex2OatPolicy and registers
 * TriggerDex2OatListener for later changes. applyDex2OatPolicy schedules it only above API 28 with
 * fewer than six counted install failures.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

import oatpolicy.Dex2OatPolicy;

public final class TriggerDex2OatTask implements Runnable {

    public final FeatureDex2OatManager manager;

    public TriggerDex2OatTask(FeatureDex2OatManager manager) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this.manager, FeatureDex2OatManager.class, "8")) {
            return;
        }

        Dex2OatPolicy dex2OatPolicy = Dex2OatPolicy.INSTANCE;
        boolean trigger = com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance().getBooleanValue("triggerDex2Oat", true);

        dex2OatPolicy.setTriggerDex2Oat(trigger);

        // Registering after the initial set means the policy already holds the current value
        // before any change event can arrive.
        com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance()
                .addListener("triggerDex2Oat", TriggerDex2OatListener.INSTANCE);
    }
}
