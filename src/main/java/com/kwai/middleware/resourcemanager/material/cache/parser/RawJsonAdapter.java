package com.kwai.middleware.resourcemanager.material.cache.parser;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** 原始Json转换器 */
public final class RawJsonAdapter extends TypeAdapter<String> {

  /**
   * The string is spliced in as raw JSON, matching what {@link #read} returns.
   */
  @Override
  public void write(JsonWriter out, String value) throws IOException {
    if (out != null) {
      out.jsonValue(value);
    }
  }

  @Override
  public String read(JsonReader reader) {
    return new JsonParser().parse(reader).toString();
  }
}
