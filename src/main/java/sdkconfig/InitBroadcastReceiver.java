package sdkconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import azeroth.Azeroth;

/**
 * Takes a config update that the main process announced into this process's cache: the config
 * sent along, or else the saved config less the keys that are kept out of the announcement.
 */
public final class InitBroadcastReceiver extends BroadcastReceiver {
    private final SdkConfigManager manager;

    public InitBroadcastReceiver(SdkConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable sent = intent.getSerializableExtra("KEY_SDK_CONFIG");
        Map<String, String> config;
        if (sent instanceof Map) {
            config = (Map<String, String>) sent;
        } else {
            config = Azeroth.INSTANCE.getConfigStore().getCachedConfig();
            Serializable filtered = intent.getSerializableExtra("KEY_SDK_CONFIG_FILTER_KEY");
            if (filtered instanceof Collection) {
                config.keySet().removeAll((Collection<?>) filtered);
            }
        }
        manager.getCache().putAll(config);
        manager.getCache().keySet().retainAll(config.keySet());
    }
}
