package config;

/**
 * Told the new value of a remote switch when it changes.
 */
public interface ConfigListener<T> {

    void onConfigChanged(String key, T value);
}
