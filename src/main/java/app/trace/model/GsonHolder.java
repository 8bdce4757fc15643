package app.trace.model;

import com.google.gson.Gson;

/** The one Gson the trace monitor reads and writes its configs and records with. */
public final class GsonHolder {
    private static final Gson GSON = new Gson();

    private GsonHolder() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
