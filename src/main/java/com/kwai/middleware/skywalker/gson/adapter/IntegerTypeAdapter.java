/*
 * Gson adapter that reads an Integer leniently from either a number or a string token and writes
 * it back as a JSON number.
 */
package com.kwai.middleware.skywalker.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import kotlin.text.StringsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerTypeAdapter extends TypeAdapter<Integer> {
    // Empty, "null", "0.0" and unparsable values are read as 0.
    @Override
    public Integer read(JsonReader jsonReader) throws IOException {
        int value = 0;
        if (jsonReader != null) {
            if (jsonReader.peek() == JsonToken.NULL) {
                // The null token is consumed so the reader advances; the result is 0, not null.
                jsonReader.nextNull();
            } else {
                try {
                    // nextString also accepts number tokens, so 42 and "42" both give 42.
                    String result = jsonReader.nextString();
                    // "0.0" is matched before parsing because parseInt rejects decimals; any other
                    // decimal, for example "1.0" or "3.5", reaches parseInt, throws, and also ends
                    // as 0.
                    if (!(Intrinsics.areEqual("", result) || StringsKt.equals("null", result, true) || StringsKt.equals("0.0", result, true))) {
                        value = Integer.parseInt(result);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return Integer.valueOf(value);
    }

    @Override
    public void write(JsonWriter jsonWriter, Integer value) throws IOException {
        if (jsonWriter != null) {
            // A null Integer is written as JSON null by JsonWriter.value(Number).
            jsonWriter.value((Number) value);
        }
    }
}
