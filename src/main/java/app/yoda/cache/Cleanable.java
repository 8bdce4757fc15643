package app.yoda.cache;

/**
 * Something a web view lets go of when it is destroyed.
 */
public interface Cleanable {
    void onCleanup();
}
