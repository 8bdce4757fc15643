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

import com.kwai.framework.network.keyconfig.TimeRange;

/**
 * Reads and writes TimeRange as an object with "start" and "end".
 */
public final class TimeRange$TypeAdapter extends TypeAdapter<TimeRange> {
    public static final ki.a_2<TimeRange> TYPE_TOKEN = ki.a_2.get(TimeRange.class);
    public Gson gson;

    public TimeRange$TypeAdapter(Gson gson) {
        if (!PatchProxy.applyVoidOneRefs(gson, this, TimeRange$TypeAdapter.class, "1")) {
            this.gson = gson;
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter writer, TimeRange timeRange) throws IOException {
        if (!PatchProxy.applyVoidTwoRefs(writer, timeRange, this, TimeRange$TypeAdapter.class, "2")) {
            if (timeRange == null) {
                writer.L();
                return;
            }
            // Both keys are always written, "start" before "end".
            writer.c();
            writer.E("start");
            writer.I0(timeRange.mStart);
            writer.E("end");
            writer.I0(timeRange.mEnd);
            writer.i();
        }
    }

    @Override // com.google.gson.TypeAdapter
    public TimeRange read(JsonReader reader) throws IOException {
        Object applyOneRefs = PatchProxy.applyOneRefs(reader, this, TimeRange$TypeAdapter.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (TimeRange) applyOneRefs;
        }
        // A JSON null yields null. Any other non-object token goes to j1 and also yields null,
        // never an exception.
        JsonToken token = reader.H0();
        if (JsonToken.NULL == token) {
            reader.j0();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != token) {
            reader.j1();
            return null;
        } else {
            reader.b();
            // Keys missing from the input keep whatever new TimeRange() set.
            TimeRange timeRange = new TimeRange();
            while (reader.r()) {
                String name = reader.Y();
                // A null field name throws NullPointerException here, before any comparison.
                Objects.requireNonNull(name);
                // Key order in the input does not matter. If a key repeats, the later value is the
                // one kept.
                if (name.equals("end")) {
                    timeRange.mEnd = KnownTypeAdapters.m_2.a(reader, timeRange.mEnd);
                } else if (!name.equals("start")) {
                    // Keys other than "start" and "end" go to j1 and are not stored.
                    reader.j1();
                } else {
                    timeRange.mStart = KnownTypeAdapters.m_2.a(reader, timeRange.mStart);
                }
            }
            reader.i();
            return timeRange;
        }
    }
}
