package app.feature.config;

/**
 * 键值对容器。
 */
public class StringPair {
    /** 键。 */
    public final String key;
    /**
     * 值。
     */
    public final String value;

    /**
     * @param key   键
     * @param value 值
     */
    public StringPair(String key, String value) {
        // Neither argument is checked for null.
        this.key = key;
        this.value = value;
    }
}
