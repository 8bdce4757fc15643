/*
 * Singleton task that reads the collectApiRedundancyFieldConfig switch into the static
 * ApiRedundancyFieldCollectManager.config.
 */
package netmonitor;

import com.kwai.robust.PatchProxy;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * Loads the redundancy field collection config from the switch config.
 */
public final class RedundancyConfigLoader implements Runnable {
    public static final RedundancyConfigLoader INSTANCE = new RedundancyConfigLoader();

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, RedundancyConfigLoader.class, "1")) {
            return;
        }
        // With a null default, config stays null whenever getValue falls back to it, and the
        // reporter then uses threshold 0.
        ApiRedundancyFieldCollectManager.config = SwitchConfigManager.getInstance().getValue("collectApiRedundancyFieldConfig", RedundancyConfig.class, null);
    }
}
