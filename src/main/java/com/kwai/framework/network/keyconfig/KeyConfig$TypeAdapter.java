/*
 * Gson TypeAdapter that streams the top-level KeyConfig by hand. Each nested config is passed to
 * the adapter the shared Gson holds for its class, while the two counters are plain ints read and
 * written directly. Reading accepts keys in any order, and a key that appears twice overwrites the
 * earlier value.
 */
package com.kwai.framework.network.keyconfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;

import apiconfig.DegradeConfig;
import feature.FeatureConfig;
import network.keyconfig.BaseConfig;
import network.keyconfig.KeyConfig;

/**
 * Reads and writes KeyConfig as an object with "baseConfig", "featureConfig", "degradeConfig",
 * "retryTimes" and "version". Other keys are skipped; a JSON null or any other token gives null.
 */
public final class KeyConfig$TypeAdapter extends TypeAdapter<KeyConfig> {
    public final Gson gson;

    public KeyConfig$TypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void write(JsonWriter writer, KeyConfig config) throws IOException {
        if (config == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // Null nested configs are left out as keys, so a reader of the output finds them missing
        // rather than null.
        if (config.mBaseConfig != null) {
            writer.name("baseConfig");
            gson.getAdapter(BaseConfig.class).write(writer, config.mBaseConfig);
        }
        if (config.mFeatureConfig != null) {
            writer.name("featureConfig");
            gson.getAdapter(FeatureConfig.class).write(writer, config.mFeatureConfig);
        }
        if (config.mDegradeConfig != null) {
            writer.name("degradeConfig");
            gson.getAdapter(DegradeConfig.class).write(writer, config.mDegradeConfig);
        }
        // retryTimes and version are primitives and are always written, even when unset, so every
        // written object carries both keys.
        writer.name("retryTimes");
        writer.value(config.mRetryTimes);
        writer.name("version");
        writer.value(config.mVersion);
        writer.endObject();
    }

    @Override
    public KeyConfig read(JsonReader reader) throws IOException {
        // A top-level JSON null or any non-object value is consumed whole and gives null, without
        // creating a KeyConfig.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            return null;
        }
        reader.beginObject();
        // Fields absent from the JSON keep the values a new KeyConfig starts with.
        KeyConfig config = new KeyConfig();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "baseConfig":
                    config.mBaseConfig = gson.getAdapter(BaseConfig.class).read(reader);
                    break;
                case "featureConfig":
                    config.mFeatureConfig = gson.getAdapter(FeatureConfig.class).read(reader);
                    break;
                case "degradeConfig":
                    config.mDegradeConfig = gson.getAdapter(DegradeConfig.class).read(reader);
                    break;
                case "retryTimes":
                    // The field's current value is passed to Stag's primitive reader together with
                    // the reader.
                    config.mRetryTimes = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mRetryTimes);
                    break;
                case "version":
                    config.mVersion = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mVersion);
                    break;
                default:
                    // Unrecognized keys are skipped whole, nested objects included, so the loop
                    // stays aligned on names.
                    reader.skipValue();
                    break;
            }
        }
        // endObject succeeds only once every key inside has been consumed, which the skip branch
        // ensures.
        reader.endObject();
        return config;
    }
}
