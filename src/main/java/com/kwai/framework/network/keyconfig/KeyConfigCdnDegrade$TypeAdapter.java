package com.kwai.framework.network.keyconfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import network.keyconfig.KeyConfigCdnDegrade;

/**
 * Reads and writes KeyConfigCdnDegrade, which holds no field: an object gives a new instance and its keys are
 * skipped; a JSON null or any other token gives null.
 */
public final class KeyConfigCdnDegrade$TypeAdapter extends TypeAdapter<KeyConfigCdnDegrade> {
    public final Gson gson;

    public KeyConfigCdnDegrade$TypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void write(JsonWriter writer, KeyConfigCdnDegrade value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.endObject();
    }

    @Override
    public KeyConfigCdnDegrade read(JsonReader reader) throws IOException {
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
        return new KeyConfigCdnDegrade();
    }
}
