package azeroth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The middleware SDKs' config as last fetched (key to value text), kept in the app's preferences
 * so that the next start and the other processes read it before any request.
 */
public final class SdkConfigStore {
    private SharedPreferences preferences() {
        return Azeroth.INSTANCE.getContext().getSharedPreferences("azeroth_sdk_config", Context.MODE_PRIVATE);
    }

    public Map<String, String> getCachedConfig() {
        Map<String, String> config = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            config.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return config;
    }

    /** Replaces the stored config with the given one. */
    public void saveConfig(Map<String, String> config) {
        SharedPreferences.Editor editor = preferences().edit().clear();
        for (Map.Entry<String, String> entry : config.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /**
     * Whether an update is saved here and only announced to the other processes (remote setting
     * azeroth:enableSdkConfigBroadcastOpt, off by default), instead of sent along with the
     * announcement.
     */
    public boolean isBroadcastOptEnabled() {
        config.ConfigReader reader = Azeroth.INSTANCE.getConfigReader();
        return reader != null && reader.getBoolean("azeroth", "enableSdkConfigBroadcastOpt", false);
    }
}
