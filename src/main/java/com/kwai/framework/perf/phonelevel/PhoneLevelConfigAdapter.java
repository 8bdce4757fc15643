package com.kwai.framework.perf.phonelevel;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import app.phonelevel.PhoneLevelConfig;

/**
 * Reads and writes PhoneLevelConfig.
 */
public class PhoneLevelConfigAdapter implements JsonDeserializer<PhoneLevelConfig>, JsonSerializer<PhoneLevelConfig> {

    /** A Gson without the app's adapters, so that the fields are read and written as they are. */
    private static final Gson PLAIN = new Gson();

    @Override
    public PhoneLevelConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return PLAIN.fromJson(json, PhoneLevelConfig.class);
    }

    @Override
    public JsonElement serialize(PhoneLevelConfig src, Type typeOfSrc, JsonSerializationContext context) {
        return PLAIN.toJsonTree(src, PhoneLevelConfig.class);
    }
}
