package com.kwai.framework.network.keyconfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import network.keyconfig.KeyConfigErrorToastPolicy;

/**
 * Reads and writes KeyConfigErrorToastPolicy, which holds no field: an object gives a new instance and its keys are
 * skipped; a JSON null or any other token gives null.
 */
public final class KeyConfigErrorToastPolicy$TypeAdapter extends TypeAdapter<KeyConfigErrorToastPolicy> {
    public final Gson gson;

    public KeyConfigErrorToastPolicy$TypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void write(JsonWriter writer, KeyConfigErrorToastPolicy value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.endObject();
    }

    @Override
    public KeyConfigErrorToastPolicy read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            return null;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            reader.nextName();
            reader.skipValue();
        }
        reader.endObject();
        return new KeyConfigErrorToastPolicy();
    }
}
