package fmp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Holds the Gson that device-persona configs are written back to JSON with; set up by init(). */
public class FmpTracker {
    private Gson gson;

    public void init() {
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public Gson getGson() {
        return gson;
    }
}
