package bundle;

/**
 * Told of each stage of a bundle load: set-up, memory, database, require check, require, server
 * (air) and its interface; a completed stage gives its error, or null.
 */
public interface LoadCallback {
    void onSetupStart();

    void onSetupCompleted(Throwable error);

    void onLoadFromMemoryStart();

    void onLoadFromMemoryCompleted(Throwable error);

    void onLoadFromDbStart();

    void onLoadFromDbCompleted(Throwable error);

    void onRequireCheckStart();

    void onRequireCheckCompleted(Throwable error);

    void onRequireStart();

    void onRequireCompleted(Throwable error);

    void onLoadFromAirStart();

    void onLoadFromAirCompleted(Throwable error);

    void onAirInterfaceStart();

    void onAirInterfaceCompleted(Throwable error);
}
