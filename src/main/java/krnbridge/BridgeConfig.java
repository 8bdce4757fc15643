package krnbridge;

import android.content.Context;

import com.google.gson.Gson;

/**
 * What the KRN bridges use: the app context and the app's Gson.
 */
public final class BridgeConfig {
    public static Context context;
    public static Gson gson;

    private BridgeConfig() {
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static void setGson(Gson appGson) {
        gson = appGson;
    }
}
