/*
 * Handles bundle updates by preloading the new bundle. When bundle events are enabled, it turns
 * the bundle's refreshConfig extra into an UpdatePrompt for the listeners registered under its
 * bundle id. A ResetBundleTask for that id is posted first, and then each listener receives the
 * same parsed prompt. Missing listeners or missing extra info only produce a log line. Any failure
 * while parsing, posting or notifying is logged and not rethrown.
 */
package krn.bundle;

import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.bundle.preload.KrnPreloadHelper;
import com.kuaishou.krn.bundle.preload.KrnReactRootPreloadManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.bundle.BundleManager;
import app.bundle.UpdatePrompt;
import app.bundle.UpdatePromptListener;
import app.bundle.ResetBundleTask;

import feature.FeatureUtil;

import kds.config2.KdsConfig;

import bundle.BundleInfo;
import bundle.KopBizFeatureConfig;

import krnlog.KrnLogger;

public final class BundleUpdateListener extends KopBizFeatureConfig {

    @Override
    public void onBundleInfoUpdate(@Nullable BundleInfo oldBundle, @Nullable BundleInfo newBundle) {
        KrnLogger.debug("onBundleInfoUpdate，oldInfo=" + oldBundle + "，newInfo=" + newBundle);
        // A null new bundle skips everything, including the preload.
        if (newBundle != null) {
            KrnPreloadHelper.preload(KrnReactRootPreloadManager.SceneType.BUNDLE_INFO_UPDATED.name(), newBundle);
            if (KdsConfig.isBundleEventEnabled()) {
                BundleManager mediator = BundleManager.instance;
                String bundleId = newBundle.getBundleId();
                if (!mediator.getListeners().containsKey(bundleId)) {
                    KrnLogger.info("KrnBundleEventMediator onNewBundle, no listener for " + bundleId);
                } else {
                    JSONObject extraInfo = newBundle.getExtraInfo();
                    if (extraInfo == null) {
                        KrnLogger.info("KrnBundleEventMediator onNewBundle, no extraInfo for " + bundleId);
                    } else {
                        try {
                            // A missing refreshConfig key makes get throw, which lands in the
                            // catch below, so no reset task is posted and no listener is prompted.
                            Object refreshConfigJson = extraInfo.get("refreshConfig");
                            UpdatePrompt refreshConfig = KrnManager.getInstance().getGson()
                                    .fromJson(refreshConfigJson.toString(), UpdatePrompt.class);
                            FeatureUtil.post(new ResetBundleTask(bundleId));
                            ArrayList<UpdatePromptListener> listeners = mediator.getListeners().get(bundleId);
                            // The containsKey check above does not rule out a null list, since the
                            // map may store null under the key, so this guard still applies.
                            if (listeners != null) {
                                for (UpdatePromptListener listener : listeners) {
                                    listener.onPrompt(refreshConfig);
                                }
                            }
                        } catch (Throwable e) {
                            KrnLogger.error("KrnBundleEventMediator onNewBundle, Failed!", e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Batch updates are ignored; only single-bundle updates drive preloading and prompts.
     */
    @Override
    public void onBundlesUpdate(@NotNull List<BundleInfo> bundles) {
        // nothing to do.
    }
}
