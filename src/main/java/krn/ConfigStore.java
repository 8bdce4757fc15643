/*
 * Process-wide holder of a string map that ConfigValueListener replaces while holding the
 * instance's lock; the instance is created when InstanceHolder is first used.
 */
package krn;

import com.kwai.robust.PatchProxy;

public final class ConfigStore {

    public static final class InstanceHolder {
        public static final ConfigStore INSTANCE = new ConfigStore();
    }
    public static ConfigStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public com.google.gson.internal.LinkedTreeMap<String, String> map;

    /**
     * If PatchProxy.applyVoid returns true, the map is left null.
     */
    public ConfigStore() {
        if (!PatchProxy.applyVoid(this, ConfigStore.class, "1")) {
            map = new com.google.gson.internal.LinkedTreeMap<>();
        }
    }
}
