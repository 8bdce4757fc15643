package app.config.exp;

/**
 * Receives a configuration value each time one is delivered.
 */
@kotlin.e_2
public interface ConfigListener<T> {
    void onChanged(T value);
}
