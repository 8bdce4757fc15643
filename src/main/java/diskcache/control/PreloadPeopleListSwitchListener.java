/*
 * On any switch change, reads the AndroidDDCPreloadPeopleListConfig switch again and, when it has
 * a value, calls PreloadManager.setPeopleList(true) and logs the value. The JSON itself is only
 * logged, never parsed, and the key and value passed in are ignored.
 */
package diskcache.control;

import app.cache.preload.PreloadManager;

import app.diskcache.DiskCacheManager;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.KLogger;

import java.util.Objects;

import com.google.gson.JsonElement;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class PreloadPeopleListSwitchListener implements SwitchListenerBase {
    public static final PreloadPeopleListSwitchListener INSTANCE = new PreloadPeopleListSwitchListener();

    @Override
    public final void onValueChanged(String key, SwitchValue value) {
        DDCCacheManager cacheManager = DDCCacheManager.instance;
        Objects.requireNonNull(DiskCacheManager.INSTANCE);
        SwitchValue switchValue = SwitchConfigManager.get().getSwitchValue("AndroidDDCPreloadPeopleListConfig");
        JsonElement config = null;
        if (switchValue != null) {
            config = switchValue.getValue();
        }
        // A missing switch or value returns early, so this listener never sets the people list
        // flag back to false.
        if (config == null) {
            return;
        }

        try {
            PreloadManager.INSTANCE.setPeopleList(true);
            KLogger.d("DDCSwitchConfigManager", "KSwitch 有变化：" + config);
        } catch (Exception e) {
            KLogger.error("DDCSwitchConfigManager", "updatePreloadPeopleListControlConfig error", e);
        }
    }

    @Override
    public void onKeyChanged(String changedKey) {
        SwitchListeners.onKeyChanged(this, changedKey);
    }
}
