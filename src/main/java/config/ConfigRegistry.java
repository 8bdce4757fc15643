package config;

/** The config groups that the app reads. */
public final class ConfigRegistry {
    /** The app's own values, that ConfigReader.getBoolean(key, defaultValue) reads. */
    public static final Config.Group DEFAULT_GROUP = new Config.Group(null);

    private ConfigRegistry() {
    }
}
