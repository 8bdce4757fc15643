/*
 * Keeps plugin state across starts in a private SharedPreferences file. The current and pending
 * FeatureConfig and the cached PluginConfig list are stored as Gson JSON strings, and the two host
 * flags as booleans. Writes use apply, so later reads in this process see them at once while the
 * disk write runs in the background.
 */
package com.kwai.framework.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwai.plugin.dva.repository.model.PluginConfig;

import java.util.List;

/**
 * What the plugin module keeps between starts (prefs file dva_plugin_store): the current and the
 * pending feature config, the plugin configs last applied and two host flags.
 */
public final class PluginStore {
    /**
     * Shared by all readers and writers, so its default settings fix the stored JSON form.
     */
    private static final Gson GSON = new Gson();

    private final SharedPreferences prefs;

    PluginStore(Context context) {
        prefs = context.getSharedPreferences("dva_plugin_store", Context.MODE_PRIVATE);
    }

    public FeatureConfig currentConfig() {
        // Null when the key is absent, since Gson returns null for a null string.
        return GSON.fromJson(prefs.getString("current_config", null), FeatureConfig.class);
    }

    public FeatureConfig pendingConfig() {
        return GSON.fromJson(prefs.getString("pending_config", null), FeatureConfig.class);
    }

    public void saveCurrentConfig(FeatureConfig config) {
        save("current_config", config);
    }

    public void savePendingConfig(FeatureConfig config) {
        save("pending_config", config);
    }

    public List<PluginConfig> cachedPluginConfigs() {
        // The TypeToken keeps the element type, so entries come back as PluginConfig objects.
        return GSON.fromJson(prefs.getString("cached_plugin_configs", null), new TypeToken<List<PluginConfig>>() {}.getType());
    }

    public void saveCachedPluginConfigs(List<PluginConfig> configs) {
        save("cached_plugin_configs", configs);
    }

    public boolean hookDynamicFeatureResources() {
        return prefs.getBoolean("hook_dynamic_feature_resources", false);
    }

    public void saveHookDynamicFeatureResources(boolean value) {
        prefs.edit().putBoolean("hook_dynamic_feature_resources", value).apply();
    }

    public boolean verifyPluginFileByFastMode() {
        return prefs.getBoolean("verify_plugin_file_by_fast_mode", false);
    }

    public void saveVerifyPluginFileByFastMode(boolean value) {
        prefs.edit().putBoolean("verify_plugin_file_by_fast_mode", value).apply();
    }

    private void save(String key, Object value) {
        // Null removes the key, so the matching getter later returns null.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, GSON.toJson(value)).apply();
        }
    }
}
