package com.kwai.component.bifrost;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.kwai.component.bifrost.res.BifrostCommonResourceEntry;

import java.lang.reflect.Type;

/**
 * The readers of the Bifrost operation-config entries that GsonRegistry registers.
 */
public final class BifrostEntryDeserializerRegister {

    /** A Gson without the app's adapters, so that the fields are read as they are. */
    private static final Gson PLAIN = new Gson();

    private BifrostEntryDeserializerRegister() {
    }

    public static class BifrostActivityEntryDeserializer implements JsonDeserializer<BifrostActivityEntry> {
        @Override
        public BifrostActivityEntry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return PLAIN.fromJson(json, BifrostActivityEntry.class);
        }
    }

    public static class BifrostCommonResourceEntryDeserializer implements JsonDeserializer<BifrostCommonResourceEntry> {
        @Override
        public BifrostCommonResourceEntry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return PLAIN.fromJson(json, BifrostCommonResourceEntry.class);
        }
    }
}
