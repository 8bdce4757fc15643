/*
 * Gives one shared access point to config values. Plain keys go straight to ExpConfig in the null
 * namespace. getSwitch instead hands the lookup to a pluggable SwitchDelegate, and while none is
 * set it logs and falls back to the default.
 */
package kds.config;

import java.lang.reflect.Type;

import app.config.exp.ExpConfig;
import logging.ReactLog;

public class DelegatingConfig {
    /**
     * Set from outside this class; while it is null, every getSwitch call returns its default.
     */
    public SwitchDelegate delegate;

    public static DelegatingConfig getInstance() {
        return InstanceHolder.instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return fetch(null, key, boolean.class, defaultValue);
    }

    public <T> T getValue(String key, Type type, T defaultValue) {
        return fetch(null, key, type, defaultValue);
    }

    public boolean getSwitch(int mode, String key, boolean defaultValue) {
        // Read once into a local, so a concurrent reset of delegate cannot null it between the
        // check and the call.
        SwitchDelegate current = delegate;
        if (current == null) {
            ReactLog.log("ReactNative", "ReactSwitchManager has no delegate when fetching " + key);
            return defaultValue;
        } else {
            return current.resolve(mode, key, defaultValue);
        }
    }

    public <T> T fetch(String namespace, String key, Type type, T defaultValue) {
        return ExpConfig.INSTANCE.getValueInNamespace(namespace, key, type, defaultValue);
    }

    public static final class InstanceHolder {
        public static final DelegatingConfig instance = new DelegatingConfig();
    }

}
