package app.tracking;

/**
 * Tells whether a config module (e.g. "keyconfig") is loaded in this process.
 */
public interface ConfigProvider {

    boolean isLoaded(String module);
}
