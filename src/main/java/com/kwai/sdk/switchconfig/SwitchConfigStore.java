/*
 * Adapts the switch manager to ConfigStore: reads and writes pass through SwitchConfigManager as
 * JSON text, and listeners become switch listeners gated by a per-key table of callbacks. Every
 * read parses with Gson, so a value that does not parse as the asked type gives the caller's
 * default.
 */
package com.kwai.sdk.switchconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.dependencies.ConfigStore;
import app.dependencies.JsonCallback;
import switchlistener.SwitchListenerBase;
import switchlistener.SwitchValue;

/**
 * The config store over the switch store: each key's JSON value as the switch store keeps it. A
 * value under a name and path is the member path of the JSON object stored under name.
 */
public class SwitchConfigStore implements ConfigStore {

    private static final Gson GSON = new Gson();

    private final SwitchConfigManager switches;
    /**
     * Key to its registered callbacks; TRUE means deliver, FALSE means unregistered, though the
     * switch listener stays attached.
     */
    private final Map<String, Map<JsonCallback, Boolean>> listening = new ConcurrentHashMap<>();

    public SwitchConfigStore(SwitchConfigManager switches) {
        this.switches = switches;
    }

    @Nullable
    @Override
    public JsonElement getJson(@NonNull String key, @Nullable JsonElement defaultValue) {
        return switches.getValue(key, JsonElement.class, defaultValue);
    }

    @Override
    public void registerListener(@NonNull String key, @NonNull String name, @NonNull JsonCallback cb) {
        Map<JsonCallback, Boolean> callbacks = listening.computeIfAbsent(key, k -> new ConcurrentHashMap<>());
        // put returns the earlier flag when cb was seen before, so a repeat, or a re-registration
        // after unregister, only sets the flag back to TRUE and never attaches a second switch
        // listener.
        if (callbacks.put(cb, Boolean.TRUE) != null) {
            return;
        }
        switches.addListener(key, new SwitchListenerBase() {
            @Override
            public void onValueChanged(String changedKey, SwitchValue value) {
                // The flag is read at delivery time, so an unregister takes effect for every later
                // change.
                if (Boolean.TRUE.equals(callbacks.get(cb))) {
                    cb.onResult(value.getValue(JsonElement.class, null));
                }
            }

            @Override
            public void onKeyChanged(String changedKey) {
            }
        });
    }

    @Override
    public void unregisterListener(@NonNull String key, @NonNull JsonCallback cb) {
        Map<JsonCallback, Boolean> callbacks = listening.get(key);
        if (callbacks != null) {
            callbacks.replace(cb, Boolean.FALSE);
        }
    }

    @Nullable
    @Override
    public JsonElement putJson(@NonNull String key, @NonNull String name, @Nullable JsonElement value) {
        // Read before the write, because updateSwitches notifies this key's listeners
        // synchronously, before putJson returns.
        JsonElement old = getJson(key, null);
        switches.updateSwitches(Collections.singletonMap(key, GSON.toJson(value)));
        return old;
    }

    @Nullable
    @Override
    public <T> T getObject(@NonNull String name, @NonNull Type type, @Nullable T defaultValue) {
        return switches.getValue(name, type, defaultValue);
    }

    @Nullable
    @Override
    public <T> T getObjectWithType(@NonNull String name, @NonNull String path, @NonNull Type type, @Nullable T defaultValue) {
        JsonElement group = getJson(name, null);
        // path names one member of the stored object, not a nested path. With {"a":1} stored under
        // name, path "a" and Integer give 1. A missing member, a non-object or an absent name give
        // defaultValue.
        if (group == null || !group.isJsonObject() || !((JsonObject) group).has(path)) {
            return defaultValue;
        }
        try {
            T value = GSON.fromJson(((JsonObject) group).get(path), type);
            return value == null ? defaultValue : value;
        } catch (JsonParseException e) {
            return defaultValue;
        }
    }
}
