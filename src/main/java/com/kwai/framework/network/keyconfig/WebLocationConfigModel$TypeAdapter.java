/*
 * Streams AllEnableFlags to and from JSON as an object with two booleans, keyed latlonAllEnable
 * and llAllEnable. Null is written as JSON null. Reading returns null for a JSON null or any value
 * that is not an object, skips unknown keys and leaves absent flags at the values AllEnableFlags
 * is constructed with. The networkcore stag factory returns this adapter for AllEnableFlags.
 */
package com.kwai.framework.network.keyconfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;
import java.util.Objects;

import network.keyconfig.AllEnableFlags;

public final class WebLocationConfigModel$TypeAdapter extends TypeAdapter<AllEnableFlags> {
    public static final com.google.gson.reflect.TypeToken<AllEnableFlags> TYPE_TOKEN = com.google.gson.reflect.TypeToken.get(AllEnableFlags.class);
    public Gson gson;

    public WebLocationConfigModel$TypeAdapter(Gson gson) {
        if (!PatchProxy.applyVoidOneRefs(gson, this, WebLocationConfigModel$TypeAdapter.class, "1")) {
            this.gson = gson;
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter writer, AllEnableFlags allEnableFlags) throws IOException {
        if (!PatchProxy.applyVoidTwoRefs(writer, allEnableFlags, this, WebLocationConfigModel$TypeAdapter.class, "2")) {
            if (allEnableFlags == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // The JSON key is latlonAllEnable, with a lowercase l in lon, unlike the field
            // latLonAllEnable; read matches the same spelling.
            writer.name("latlonAllEnable");
            writer.value(allEnableFlags.latLonAllEnable);
            writer.name("llAllEnable");
            writer.value(allEnableFlags.llAllEnable);
            writer.endObject();
        }
    }

    @Override // com.google.gson.TypeAdapter
    public AllEnableFlags read(JsonReader reader) throws IOException {
        Object applyOneRefs = PatchProxy.applyOneRefs(reader, this, WebLocationConfigModel$TypeAdapter.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (AllEnableFlags) applyOneRefs;
        }
        JsonToken token = reader.peek();
        if (JsonToken.NULL == token) {
            reader.nextNull();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != token) {
            // A token that is not an object, for example true or a string, is skipped whole and
            // gives null instead of an exception.
            reader.skipValue();
            return null;
        } else {
            reader.beginObject();
            AllEnableFlags allEnableFlags = new AllEnableFlags();
            while (reader.hasNext()) {
                String name = reader.nextName();
                Objects.requireNonNull(name);
                // Key matching is exact and case-sensitive, so a key spelled latLonAllEnable goes
                // to skipValue and the flag keeps its default.
                if (name.equals("latlonAllEnable")) {
                    // The current value is passed as the fallback to the stag boolean reader; key
                    // order does not matter, and a repeated key keeps its last value.
                    allEnableFlags.latLonAllEnable = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, allEnableFlags.latLonAllEnable);
                } else if (!name.equals("llAllEnable")) {
                    reader.skipValue();
                } else {
                    allEnableFlags.llAllEnable = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(reader, allEnableFlags.llAllEnable);
                }
            }
            // endObject consumes the closing brace, so the reader is left just after this object
            // for the enclosing parse.
            reader.endObject();
            return allEnableFlags;
        }
    }
}
