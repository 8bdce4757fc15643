package com.velbeno.experiment;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads and writes ABConfig.
 */
public class ABConfigJsonAdapter implements JsonDeserializer<ABConfig>, JsonSerializer<ABConfig> {

    /** A Gson without the app's adapters, so that the fields are read and written as they are. */
    private static final Gson PLAIN = new Gson();

    @Override
    public ABConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return PLAIN.fromJson(json, ABConfig.class);
    }

    @Override
    public JsonElement serialize(ABConfig src, Type typeOfSrc, JsonSerializationContext context) {
        return PLAIN.toJsonTree(src, ABConfig.class);
    }
}
