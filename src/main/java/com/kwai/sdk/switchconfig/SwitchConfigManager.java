package com.kwai.sdk.switchconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchValue;

/**
 * The remote switches (key → JSON value) as last received, kept in the "switch_config"
 * preferences. A key with no value, or one that does not parse as the asked type, gives the
 * caller's default.
 */
public class SwitchConfigManager {

    private static final SwitchConfigManager INSTANCE = new SwitchConfigManager();
    private static final Gson GSON = new Gson();

    private SharedPreferences prefs;
    private final Map<String, List<SwitchListenerBase>> listeners = new ConcurrentHashMap<>();

    public static SwitchConfigManager getInstance() {
        return INSTANCE;
    }

    public static SwitchConfigManager get() {
        return INSTANCE;
    }

    /** Binds the store to the app's preferences; called once by the Application. */
    public static void init(Context context) {
        INSTANCE.prefs = context.getSharedPreferences("switch_config", Context.MODE_PRIVATE);
    }

    /** Stores the switches received from the config server, each value as JSON text. */
    public void updateSwitches(java.util.Map<String, String> values) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            for (java.util.Map.Entry<String, String> e : values.entrySet()) {
                editor.putString(e.getKey(), e.getValue());
            }
            editor.apply();
        }
        for (java.util.Map.Entry<String, String> e : values.entrySet()) {
            List<SwitchListenerBase> watchers = listeners.get(e.getKey());
            if (watchers != null) {
                for (SwitchListenerBase listener : watchers) {
                    listener.onValueChanged(e.getKey(), new SwitchValue(e.getValue()));
                }
            }
        }
    }

    /** Stores each member of {@code configs} as a switch, its value as JSON text. */
    public void updateConfigs(com.google.gson.JsonObject configs, ConfigPriority priority) {
        java.util.Map<String, String> values = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : configs.entrySet()) {
            values.put(e.getKey(), e.getValue().toString());
        }
        updateSwitches(values);
    }

    /** Whether {@code listener} is already told of the values of {@code key}. */
    public boolean hasObserver(String key, SwitchListenerBase listener) {
        List<SwitchListenerBase> watchers = listeners.get(key);
        return watchers != null && watchers.contains(listener);
    }

    /** Tells {@code listener} of each new value of {@code key}. */
    public void addListener(String key, SwitchListenerBase listener) {
        listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /** The switches of one config source; all sources share this one store here. */
    public SwitchConfigManager getSourceConfig(String source) {
        return this;
    }

    /** The switch stored under key, or null when none was received. */
    public SwitchValue getSwitchValue(String key) {
        String json = prefs == null ? null : prefs.getString(key, null);
        return json == null ? null : new SwitchValue(json);
    }

    public <T> T getValue(String key, Type type, T defaultValue) {
        String json = prefs == null ? null : prefs.getString(key, null);
        if (json == null) {
            return defaultValue;
        }
        try {
            T value = GSON.fromJson(json, type);
            return value == null ? defaultValue : value;
        } catch (JsonParseException e) {
            return defaultValue;
        }
    }

    public <T> T getConfig(String key, Type type, T defaultValue) {
        return getValue(key, type, defaultValue);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return getValue(key, Boolean.class, defaultValue);
    }

    public int getIntValue(String key, int defaultValue) {
        return getValue(key, Integer.class, defaultValue);
    }

    public long getLongValue(String key, long defaultValue) {
        return getValue(key, Long.class, defaultValue);
    }

    public String getStringValue(String key, String defaultValue) {
        return getValue(key, String.class, defaultValue);
    }
}
