/*
 * One shared instance passes each typed read of a remote switch straight to SwitchConfigManager's
 * singleton. It keeps no state of its own, and the given default is whatever that manager returns
 * when it lacks the key.
 */
package store;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.lang.reflect.Type;

/** The store of the remote switches: the switch config (SwitchConfigManager) answers. */
public final class ConfigStore {
    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ConfigStore INSTANCE = new ConfigStore();

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return SwitchConfigManager.getInstance().getBooleanValue(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return SwitchConfigManager.getInstance().getIntValue(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return SwitchConfigManager.getInstance().getLongValue(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return SwitchConfigManager.getInstance().getStringValue(key, defaultValue);
    }

    /**
     * The Type parameter lets callers read generic values such as lists, which a plain Class
     * cannot express.
     */
    public <T> T getValue(String key, Type type, T defaultValue) {
        return SwitchConfigManager.getInstance().getValue(key, type, defaultValue);
    }
}
