package fielddelegate;

/**
 * Store behind a field delegate: values are kept by the delegated property's name.
 */
public interface DataSaver {

    /** The stored value for key, or defaultValue when none is stored. */
    Object load(String key, Object defaultValue);

    /** The stored value for key, or null. */
    Object load(String key);

    void store(String key, Object value);
}
