/*
 * Gson TypeAdapter that streams BaseConfig by hand. write emits only the non-null fields, and read
 * walks the keys in any order and fills a fresh BaseConfig. The nested profile goes through
 * whatever adapter the shared Gson holds for UserProfile, so its JSON format is decided there.
 */
package com.kwai.framework.network.keyconfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import network.keyconfig.BaseConfig;
import profile.UserProfile;

/**
 * Reads and writes BaseConfig as an object with "serverTimestamp" and "userProfile". Other keys
 * are skipped; a JSON null or any other token gives null.
 */
public final class BaseConfig$TypeAdapter extends TypeAdapter<BaseConfig> {
    public final Gson gson;

    public BaseConfig$TypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void write(JsonWriter writer, BaseConfig config) throws IOException {
        if (config == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // A null timestamp writes no key at all, not a JSON null, so reading the output back
        // leaves the field null again.
        if (config.mServerTimestamp != null) {
            writer.name("serverTimestamp");
            writer.value(config.mServerTimestamp);
        }
        if (config.mUserProfile != null) {
            writer.name("userProfile");
            gson.getAdapter(UserProfile.class).write(writer, config.mUserProfile);
        }
        writer.endObject();
    }

    @Override
    public BaseConfig read(JsonReader reader) throws IOException {
        // skipValue consumes the whole non-object value, so the reader is left at the caller's
        // next token.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            return null;
        }
        reader.beginObject();
        BaseConfig config = new BaseConfig();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("serverTimestamp")) {
                // Gson's Long adapter turns an explicit null into a null field. A key given twice
                // keeps its last value.
                config.mServerTimestamp = gson.getAdapter(Long.class).read(reader);
            } else if (name.equals("userProfile")) {
                config.mUserProfile = gson.getAdapter(UserProfile.class).read(reader);
            } else {
                // Unknown keys must be skipped, or the next nextName call would land on their
                // value instead of a name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return config;
    }
}
