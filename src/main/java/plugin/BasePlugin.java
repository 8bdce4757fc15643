package plugin;

import logging.LogManager;

/**
 * The log of one framework part, under its name; debugOnly parts log in debug builds only.
 */
public class BasePlugin {
    public final String name;
    public final boolean debugOnly;

    public BasePlugin(String name, boolean debugOnly) {
        this.name = name;
        this.debugOnly = debugOnly;
    }

    public void info(String tag, String message) {
        if (!debugOnly || env.AppEnvironment.isDebug()) {
            LogManager.getInstance().info(tag, message);
        }
    }

    public void error(String tag, String message, Throwable error) {
        LogManager.getInstance().error(tag, message, error);
    }
}
