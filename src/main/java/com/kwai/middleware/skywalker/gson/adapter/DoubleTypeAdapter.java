/*
 * Gson adapter that reads a Double leniently from either a number or a string token and writes it
 * back as a JSON number.
 */
package com.kwai.middleware.skywalker.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import kotlin.text.StringsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleTypeAdapter extends TypeAdapter<Double> {
    // Empty, "null" and unparsable values are read as 0.0.
    @Override
    public Double read(JsonReader jsonReader) throws IOException {
        double value = 0.0d;
        if (jsonReader != null) {
            if (jsonReader.peek() == JsonToken.NULL) {
                // The null token must still be consumed so the reader moves past it; the method
                // then returns 0.0, not null.
                jsonReader.nextNull();
            } else {
                try {
                    // nextString also accepts number tokens, so both 3.5 and "3.5" give 3.5, while
                    // "abc" throws NumberFormatException and the catch leaves 0.0.
                    String result = jsonReader.nextString();
                    // The "null" match ignores case, so "NULL" and "Null" also give 0.0 without
                    // trying to parse.
                    if (!Intrinsics.areEqual("", result) && !StringsKt.equals("null", result, true)) {
                        value = Double.parseDouble(result);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return Double.valueOf(value);
    }

    @Override
    public void write(JsonWriter jsonWriter, Double value) throws IOException {
        if (jsonWriter != null) {
            // JsonWriter.value(Number) writes JSON null when value is null.
            jsonWriter.value((Number) value);
        }
    }
}
