/*
 * Reads switches from SwitchConfigManager by key and watches the "switch_config" SharedPreferences
 * file for writes. Each addListener builds a SwitchChangeListener that, when its key is written,
 * reads the value again through this reader and hands it to the ConfigListener.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.lang.reflect.Type;

import app.switchconfig.AppContextHolder;

/**
 * ConfigReader over the app's switch store; a listener hears each later change of its key.
 */
public class SwitchConfigReader implements ConfigReader {

    @Override
    public <T> T getValue(String biz, String key, Type type, T defaultValue) {
        // The project argument is not passed on, so a key gives the same value for any project.
        return SwitchConfigManager.getInstance().getValue(key, type, defaultValue);
    }

    @Override
    public boolean getBoolean(String biz, String key, boolean defaultValue) {
        return SwitchConfigManager.getInstance().getBooleanValue(key, defaultValue);
    }

    @Override
    public <T> void addListener(String biz, String key, Type type, T defaultValue,
            ConfigListener<T> listener) {
        // With no app context yet, the listener is dropped and hears no change.
        Context context = AppContextHolder.appContext;
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("switch_config", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(new SwitchChangeListener(this, key, type,
                defaultValue, listener));
    }

    /** Held by the store only weakly, so kept alive here for the process. */
    static final java.util.List<SwitchChangeListener> LISTENERS = new java.util.ArrayList<>();

    static final class SwitchChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        final ConfigReader reader;
        final String key;
        final Type type;
        final Object defaultValue;
        final ConfigListener listener;

        SwitchChangeListener(ConfigReader reader, String key, Type type, Object defaultValue,
                ConfigListener listener) {
            this.reader = reader;
            this.key = key;
            this.type = type;
            this.defaultValue = defaultValue;
            this.listener = listener;
            // The constructor adds itself, so every listener built stays in LISTENERS; none is
            // ever removed.
            LISTENERS.add(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String changedKey) {
            // Writes to other keys are ignored; the value comes back through getValue, so a
            // missing switch gives the listener its default.
            if (key.equals(changedKey)) {
                listener.onConfigChanged(key, reader.<Object>getValue(null, key, type, defaultValue));
            }
        }
    }
}
