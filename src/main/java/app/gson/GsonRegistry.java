package app.gson;

import com.google.gson.Gson;

/**
 * The app's shared Gson instance, under the names its callers use.
 */
public final class GsonRegistry {
    public static final Gson GSON = new Gson();
    public static final Gson gson = GSON;
    public static final Gson kwaiGson = GSON;

    private GsonRegistry() {}
}
