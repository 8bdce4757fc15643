package com.kwai.gifshow.post.api.core.camerasdk.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * What the editor is told about the video it opens with, such as the game it was started for.
 */
public class VideoContext {

    private ExtraInfo mExtraInfo = new ExtraInfo();

    public ExtraInfo getExtraInfo() {
        return mExtraInfo;
    }

    public static class ExtraInfo {
        public GameInfo gameInfo = new GameInfo();
    }

    public static class GameInfo {
        public String gameId;
        public String gameRequestParam;
    }

    /** Writes and reads a VideoContext as its plain fields. */
    public static class VideoContextTypeAdapter extends TypeAdapter<VideoContext> {

        private static final TypeAdapter<VideoContext> PLAIN = new Gson().getAdapter(VideoContext.class);

        @Override
        public void write(JsonWriter out, VideoContext value) throws IOException {
            PLAIN.write(out, value);
        }

        @Override
        public VideoContext read(JsonReader in) throws IOException {
            return PLAIN.read(in);
        }
    }
}
