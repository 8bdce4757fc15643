package preload;

import com.kuaishou.krn.KrnManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import krnpreload.PreloadBundleConfig;

/**
 * Preloads the KRN bundles that the switch "KdsPreloadPreloadBundlePreLoadList" lists for a scene.
 */
public final class PreloadManager {
    public static final PreloadManager INSTANCE = new PreloadManager();

    private PreloadManager() {
    }

    /** Preloads the scene's bundles; with force, also bundles already preloaded are asked again. */
    public void preloadBundles(String scene, boolean force) {
        Map<String, List<String>> lists = SwitchConfigManager.getInstance().getValue(
                "KdsPreloadPreloadBundlePreLoadList", new PreloadListTypeToken().getType(), Collections.emptyMap());
        List<String> bundleIds = lists.get(scene);
        List<PreloadBundleConfig> configs = new ArrayList<>();
        if (bundleIds != null) {
            for (String bundleId : bundleIds) {
                PreloadBundleConfig config = new PreloadBundleConfig(bundleId);
                if (force) {
                    // Drops the bundle's preloaded instance, so the preload below asks for it again.
                    KrnManager.getInstance().removePreloadReactInstance(config);
                }
                configs.add(config);
            }
        }
        LogHolder.logger.info("Preload", "preloadBundles " + scene + " force=" + force + ": " + configs);
        KrnManager.getInstance().preloadBusinessBundles(scene, configs);
    }
}
