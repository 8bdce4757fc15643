package ke;

/**
 * A named config switch with its default value.
 */
public final class ConfigKey<T> {
    public final String name;
    public final T defaultValue;

    public ConfigKey(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
