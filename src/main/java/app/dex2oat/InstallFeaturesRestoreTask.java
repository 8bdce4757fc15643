/*
 * Reads installFeaturesOnMemoryRestart (default true) into
 * MemoryRestartInstaller.installFeaturesEnabled and registers InstallFeaturesSwitchListener for
 * later changes. That flag gates the state save and restore in MemoryRestartInstaller's lifecycle
 * callback.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

public final class InstallFeaturesRestoreTask implements Runnable {

    public static final InstallFeaturesRestoreTask INSTANCE = new InstallFeaturesRestoreTask();

    @Override
    public final void run() {
        if (PatchProxy.applyVoidWithListener(null, MemoryRestartInstaller.class, "5")) {
            return;
        }
        MemoryRestartInstaller.installFeaturesEnabled =
                com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance().getBooleanValue("installFeaturesOnMemoryRestart", true);

        // Registered after the initial read, so later switch updates go to the listener.
        com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance().addListener("installFeaturesOnMemoryRestart", InstallFeaturesSwitchListener.INSTANCE);
        PatchProxy.onMethodExit(MemoryRestartInstaller.class, "5");
    }
}
