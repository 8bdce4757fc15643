package com.kwai.kmp.switchconfig;

import kotlinx.serialization.json.JsonElement;

/** A switch as a reader got it: its value, its category and group, and the fallback it had. */
public final class SwitchConfigEntry {
    private final Object value;
    private final String category;
    private final String group;
    private final JsonElement fallback;

    public SwitchConfigEntry(Object value, String category, String group, JsonElement fallback) {
        this.value = value;
        this.category = category;
        this.group = group;
        this.fallback = fallback;
    }

    public Object getValue() {
        return value;
    }

    public String getCategory() {
        return category;
    }

    public String getGroup() {
        return group;
    }

    public JsonElement getFallback() {
        return fallback;
    }
}
