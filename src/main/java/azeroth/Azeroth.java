package azeroth;

import android.content.Context;

import config.ConfigReader;
import config.JsonConfigReader;

/**
 * The hub the SDKs share: the application context, set by the app at start, and the remote
 * config read from it.
 */
public final class Azeroth {
    public static final Azeroth INSTANCE = new Azeroth();

    public Context context;
    public ConfigReader configReader;

    public Context getContext() {
        return context;
    }

    /**
     * Null until the context is set.
     */
    public synchronized ConfigReader getConfigReader() {
        if (configReader == null && context != null) {
            configReader = new JsonConfigReader(context.getSharedPreferences("azeroth_config", Context.MODE_PRIVATE));
        }
        return configReader;
    }
}
