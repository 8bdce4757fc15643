/*
 * Streams TimeRange to and from JSON as an object with the long fields start and end. Writing
 * emits JSON null for a null value and both fields otherwise. Reading accepts a null, a token of
 * the wrong type or unknown keys, and returns null or skips the value instead of failing.
 * Instances come from StagFactorykskernelsframeworknetworknetworkcore, which passes the Gson in
 * use.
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

import network.keyconfig.TimeRange;

public final class TimeRange$TypeAdapter extends TypeAdapter<TimeRange> {
    public static final com.google.gson.reflect.TypeToken<TimeRange> TYPE_TOKEN = com.google.gson.reflect.TypeToken.get(TimeRange.class);
    public Gson gson;

    public TimeRange$TypeAdapter(Gson gson) {
        if (!PatchProxy.applyVoidOneRefs(gson, this, TimeRange$TypeAdapter.class, "1")) {
            this.gson = gson;
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter writer, TimeRange timeRange) throws IOException {
        if (!PatchProxy.applyVoidTwoRefs(writer, timeRange, this, TimeRange$TypeAdapter.class, "2")) {
            // A null TimeRange becomes JSON null, which read turns back into null.
            if (timeRange == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("start");
            writer.value(timeRange.mStart);
            writer.name("end");
            writer.value(timeRange.mEnd);
            writer.endObject();
        }
    }

    @Override // com.google.gson.TypeAdapter
    public TimeRange read(JsonReader reader) throws IOException {
        Object applyOneRefs = PatchProxy.applyOneRefs(reader, this, TimeRange$TypeAdapter.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (TimeRange) applyOneRefs;
        }
        JsonToken token = reader.peek();
        if (JsonToken.NULL == token) {
            reader.nextNull();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != token) {
            // Any value that is not an object, such as a number or an array, is consumed whole and
            // yields null, so the reader stays in step for the caller.
            reader.skipValue();
            return null;
        } else {
            reader.beginObject();
            // Fields start at TimeRange's own defaults, and keys absent from the JSON leave them
            // unchanged.
            TimeRange timeRange = new TimeRange();
            while (reader.hasNext()) {
                String name = reader.nextName();
                Objects.requireNonNull(name);
                if (name.equals("end")) {
                    // The current field value is passed as the fallback to the stag long reader;
                    // keys may come in any order, and a repeated key overwrites the earlier value.
                    timeRange.mEnd = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, timeRange.mEnd);
                } else if (!name.equals("start")) {
                    // Unknown keys are skipped, so for {"start":5,"note":"x"} only mStart becomes
                    // 5 and mEnd keeps its default.
                    reader.skipValue();
                } else {
                    timeRange.mStart = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, timeRange.mStart);
                }
            }
            reader.endObject();
            return timeRange;
        }
    }
}
