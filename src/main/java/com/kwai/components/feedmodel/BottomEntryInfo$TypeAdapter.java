/*
 * Converts a BottomEntryInfo to and from a JSON object with the keys "iconUrls" and
 * "darkIconUrls", and Stag.Factory builds it when Gson asks for that class. Both array adapters
 * share one CDNUrl adapter taken from the Gson at construction, so each element follows that
 * Gson's handling of CDNUrl.
 */
package com.kwai.components.feedmodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.velbeno.gifshow.model.CDNUrl;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;

import feedmodel.BottomEntryInfoArrayFactory;
import feedmodel.BottomEntryInfoArrayFactory2;

/** The Stag adapter of BottomEntryInfo: its two icon arrays, each read through its own array factory. */
public final class BottomEntryInfo$TypeAdapter extends TypeAdapter<BottomEntryInfo> {
    private final TypeAdapter<CDNUrl[]> iconUrlsAdapter;
    private final TypeAdapter<CDNUrl[]> darkIconUrlsAdapter;

    public BottomEntryInfo$TypeAdapter(Gson gson) {
        // Looked up once per adapter instance rather than on every read or write.
        TypeAdapter<CDNUrl> cdnUrlAdapter = gson.getAdapter(CDNUrl.class);
        iconUrlsAdapter = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new BottomEntryInfoArrayFactory(this));
        darkIconUrlsAdapter = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new BottomEntryInfoArrayFactory2(this));
    }

    @Override
    public void write(JsonWriter writer, BottomEntryInfo value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        // A null array is left out rather than written as null: with only the light icons set, the
        // output is {"iconUrls":[...]}.
        if (value.mIconUrls != null) {
            writer.name("iconUrls");
            iconUrlsAdapter.write(writer, value.mIconUrls);
        }
        if (value.mDarkIconUrls != null) {
            writer.name("darkIconUrls");
            darkIconUrlsAdapter.write(writer, value.mDarkIconUrls);
        }
        writer.endObject();
    }

    @Override
    public BottomEntryInfo read(JsonReader reader) throws IOException {
        // A JSON null stands for the whole object being absent, so no empty BottomEntryInfo is
        // made for it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        BottomEntryInfo value = new BottomEntryInfo();
        reader.beginObject();
        // Unknown keys are skipped with their whole value, a missing key leaves its field null,
        // and a repeated key keeps its last value; {"darkIconUrls":[...],"tag":1} gives mIconUrls
        // null and mDarkIconUrls set.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("iconUrls".equals(name)) {
                value.mIconUrls = iconUrlsAdapter.read(reader);
            } else if ("darkIconUrls".equals(name)) {
                value.mDarkIconUrls = darkIconUrlsAdapter.read(reader);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return value;
    }
}
