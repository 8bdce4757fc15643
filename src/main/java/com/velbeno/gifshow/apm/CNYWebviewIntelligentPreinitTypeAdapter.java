/*
 * Serializes the web view pre-init config by delegating both write and read to the adapter a
 * default Gson gives for that class.
 */
package com.velbeno.gifshow.apm;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.kuaishou.gifshow.kswebview.KsWebviewHolder;

import java.io.IOException;

/**
 * Writes and reads the web view pre-init config as its plain fields.
 */
public class CNYWebviewIntelligentPreinitTypeAdapter extends TypeAdapter<KsWebviewHolder.WebviewPreinitConfig> {

    /**
     * Built once and shared by every read and write.
     */
    private static final TypeAdapter<KsWebviewHolder.WebviewPreinitConfig> PLAIN =
            new Gson().getAdapter(KsWebviewHolder.WebviewPreinitConfig.class);

    @Override
    public void write(JsonWriter out, KsWebviewHolder.WebviewPreinitConfig value) throws IOException {
        PLAIN.write(out, value);
    }

    @Override
    public KsWebviewHolder.WebviewPreinitConfig read(JsonReader in) throws IOException {
        return PLAIN.read(in);
    }
}
