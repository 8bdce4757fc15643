package azeroth;

import android.content.Context;

import config.ConfigReader;
import config.JsonConfigReader;
import env.AppEnvironment;
import monitor.DebugLogger;

/**
 * The hub the SDKs share: the application context and the remote config read from it.
 */
public final class Azeroth {
    public static final Azeroth INSTANCE = new Azeroth();

    public ConfigReader configReader;

    /**
     * The application context, as the app's environment holds it from start.
     */
    public Context getContext() {
        return AppEnvironment.appContext;
    }

    /**
     * Null until the context is set.
     */
    public synchronized ConfigReader getConfigReader() {
        Context context = getContext();
        if (configReader == null && context != null) {
            configReader = new JsonConfigReader(context.getSharedPreferences("azeroth_config", Context.MODE_PRIVATE));
        }
        return configReader;
    }

    /** The remote switches: the same config as getConfigReader. */
    public ConfigReader getSwitchConfig() {
        return getConfigReader();
    }

    public DebugLogger getDebugLogger() {
        return DebugLogger.instance;
    }

    public boolean isDebug() {
        return AppEnvironment.isDebug();
    }

    /** The server environment the program talks to: only the online one exists. */
    public String getEnv() {
        return "online";
    }

    /**
     * The event session the SDKs log into: each event goes on to the middleware hub's analytics
     * session, which writes it as it comes, so a flush has nothing left to write.
     */
    private static final logging.MatrixSession SESSION = new logging.MatrixSession() {
        @Override
        public void logEvent(logging.EventReporter event) {
            logger.EventConfig config = logger.EventConfig.builder()
                    .setName(event.config.sdkName)
                    .setSampleRatio(event.config.sampleRatio)
                    .build();
            AzerothHolder.get().getSession().report(logger.EventReporter.builder()
                    .setConfig(config).setKey(event.eventId).setValue(event.payload).build());
        }

        @Override
        public void flush(String tag) {
        }
    };

    public logging.MatrixSession getSession() {
        return SESSION;
    }

    public Settings getSettings() {
        return Settings.INSTANCE;
    }

    /** The SDK settings the program reads. */
    public static final class Settings {
        static final Settings INSTANCE = new Settings();

        public boolean isDebugEnabled() {
            return AppEnvironment.isDebug();
        }
    }

    private final SdkConfigStore configStore = new SdkConfigStore();

    /** The SDK config as last fetched. */
    public SdkConfigStore getConfigStore() {
        return configStore;
    }

    private final Logger sdkLogger = new Logger();

    public Logger getLogger() {
        return sdkLogger;
    }

    /** Sends a broadcast that only receivers holding the permission get. */
    public void sendBroadcast(android.content.Intent intent, String permission) {
        getContext().sendBroadcast(intent, permission);
    }

    /** The middleware's own log lines. */
    public static final class Logger {
        public void i(String message) {
            logging.Logger.info("Azeroth", message);
        }

        public void e(String message, Throwable error) {
            logging.Logger.error("Azeroth", message, error);
        }
    }
}
