package com.velbeno.gifshow.music;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import app.music.ItemContainer;

/**
 * Reads ItemContainer.
 */
public class GsonItemContainerDeserializer implements JsonDeserializer<ItemContainer> {

    /** A Gson without the app's adapters, so that the fields are read and written as they are. */
    private static final Gson PLAIN = new Gson();

    @Override
    public ItemContainer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return PLAIN.fromJson(json, ItemContainer.class);
    }
}
