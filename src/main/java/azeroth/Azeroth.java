package azeroth;

import android.content.Context;

import config.ConfigReader;
import env.AppEnvironment;
import monitor.DebugLogger;

/**
 * The hub the SDKs share: the application context, the remote config and the debug log.
 */
public final class Azeroth {
    public static final Azeroth INSTANCE = new Azeroth();

    /**
     * The application context, as the app's environment holds it from start.
     */
    public Context getContext() {
        return AppEnvironment.appContext;
    }

    /**
     * The reader over the app's switch store, shared with the middleware SDK.
     */
    public ConfigReader getConfigReader() {
        return sdk.Azeroth.INSTANCE.getConfigReader();
    }

    public DebugLogger getDebugLogger() {
        return DebugLogger.instance;
    }
}
