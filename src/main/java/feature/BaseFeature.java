package feature;

/**
 * A feature switch: its key in the switch config and the value it has when the config has none.
 */
public abstract class BaseFeature {
    public final String key;
    public final boolean defaultValue;

    protected BaseFeature(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
