package config;

/**
 * Told the new value of a remote switch when it changes.
 */
public interface ConfigListener {

    void onConfigChanged(String key, Object value);
}
