/*
 * Runnable that asks the module's Qigsaw cleaner to clean only when the switch clean_qigsaw_dir
 * reads true, with false as the default value. A patch hook keyed "105" on PluginModule can skip
 * the whole run.
 */
package com.kwai.framework.plugin;

import com.kwai.robust.PatchProxy;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

public final class QigsawCleanupTask implements Runnable {
    public static final QigsawCleanupTask INSTANCE = new QigsawCleanupTask();

    @Override
    public final void run() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        if (PatchProxy.applyVoidWithListener(null, PluginModule.class, "105")) {
            return;
        }
        if (SwitchConfigManager.getInstance().getBooleanValue("clean_qigsaw_dir", false)) {
            PluginModule.INSTANCE.getQigsawCleaner().clean();
        }
        PatchProxy.onMethodExit(PluginModule.class, "105");
    }
}
