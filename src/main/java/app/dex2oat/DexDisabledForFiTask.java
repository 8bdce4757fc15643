/*
 * Main-thread task that reads dex2oatIsDisabledForFI (default true) into Dex2OatPolicy and
 * registers Dex2OatDisabledListener for later changes. applyDex2OatPolicy schedules it only when
 * fewer than three load failures are counted.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

import oatpolicy.Dex2OatPolicy;

public final class DexDisabledForFiTask implements Runnable {

    public final FeatureDex2OatManager manager;

    public DexDisabledForFiTask(FeatureDex2OatManager manager) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this.manager, FeatureDex2OatManager.class, "7")) {
            return;
        }

        Dex2OatPolicy dex2OatPolicy = Dex2OatPolicy.INSTANCE;
        boolean disabled = com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance().getBooleanValue("dex2oatIsDisabledForFI", true);

        dex2OatPolicy.setDex2OatDisabledForFi(disabled);

       // Registering after the initial set means the policy already holds the current value before
       // any change event can arrive.
       com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance()
               .addListener("dex2oatIsDisabledForFI", Dex2OatDisabledListener.INSTANCE);
    }
}
