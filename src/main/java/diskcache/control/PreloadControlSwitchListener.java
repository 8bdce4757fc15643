/*
 * Reacts to any switch change by reading the AndroidDDCPreloadControlConfig switch again, ignoring
 * the key and value passed in. If PreloadManager.cacheCallback holds an earlier SwitchValue with
 * an equal version, the update is skipped. Otherwise, including when nothing is stored there, the
 * JSON is parsed into PreloadControlConfig with the shared Gson and handed to
 * PreloadManager.dispatchConfigUpdate. onKeyChanged delegates to SwitchListeners.
 */
package diskcache.control;

import app.cache.preload.PreloadManager;

import app.diskcache.DiskCacheManager;

import app.path.PathUtils;

import app.preload.PreloadControlConfig;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.KLogger;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class PreloadControlSwitchListener implements SwitchListenerBase {
    public static final PreloadControlSwitchListener INSTANCE = new PreloadControlSwitchListener();

    @Override
    public final void onValueChanged(String key, SwitchValue value) {
        // 实际上用不到 key value
        DDCCacheManager cacheManager = DDCCacheManager.instance;

        Objects.requireNonNull(DiskCacheManager.INSTANCE);
        SwitchValue switchValue = SwitchConfigManager.get().getSwitchValue("AndroidDDCPreloadControlConfig");
        // A missing switch returns without logging or touching PreloadManager.
        if (switchValue == null) {
            return;
        }
        PreloadManager preloadManager = PreloadManager.INSTANCE;
        Intrinsics.checkNotNullParameter(switchValue, "config");
        boolean hasChanged = true;
        if (PreloadManager.cacheCallback != null) {
            SwitchValue previousValue = PreloadManager.cacheCallback;
            // Versions are compared with Intrinsics.areEqual, so two null versions also count as
            // equal and skip the update.
            if (Intrinsics.areEqual(switchValue.getVersion(), previousValue != null ? previousValue.getVersion() : null)) {
                StringBuilder sb = new StringBuilder();
                sb.append("[shouldUpdateSwitchConfig] don't need update! last version: ");
                SwitchValue lastValue = PreloadManager.cacheCallback;
                sb.append(lastValue != null ? lastValue.getVersion() : null);
                sb.append(", cur version: ");
                sb.append(switchValue.getVersion());
                KLogger.d("KwaiDDCPreloadManager", sb.toString());
                hasChanged = false;
            } else {
                hasChanged = true;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("[shouldUpdateSwitchConfig] need update! last version: ");
                SwitchValue lastValue2 = PreloadManager.cacheCallback;
                sb2.append(lastValue2 != null ? lastValue2.getVersion() : null);
                sb2.append(", cur version: ");
                sb2.append(switchValue.getVersion());
                KLogger.d("KwaiDDCPreloadManager", sb2.toString());
            }
        }
        if (hasChanged) {
            try {
                // fromJson returns null for a JSON null value; then nothing is dispatched, but the
                // change is still logged.
                PreloadControlConfig controlConfig = PathUtils.INSTANCE.getGson().fromJson(switchValue.getValue(), PreloadControlConfig.class);
                if (controlConfig != null) {
                    Intrinsics.checkNotNullExpressionValue(controlConfig, "fromJson(switchConfig.va\u2026ontrolConfig::class.java)");
                    PreloadManager.INSTANCE.dispatchConfigUpdate(controlConfig);
                }
                KLogger.d("DDCSwitchConfigManager", "KSwitch 有变化：" + switchValue.getValue());
            } catch (Exception e) {
                // A parse or dispatch failure is logged and kept from propagating out of the
                // callback.
                KLogger.error("DDCSwitchConfigManager", "updatePreloadControlConfig error", e);
            }
        }
    }

    @Override
    public void onKeyChanged(String changedKey) {
        // Key changes are forwarded to the shared SwitchListeners helper along with this listener.
        SwitchListeners.onKeyChanged(this, changedKey);
    }
}
